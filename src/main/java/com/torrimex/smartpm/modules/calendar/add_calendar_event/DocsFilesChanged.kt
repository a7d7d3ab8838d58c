/*
 * Callback that saves the picked document files and their URIs on the view model, replacing any
 * earlier selection, nulls included.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.net.Uri
import java.io.File

internal class DocsFilesChanged(private val vm: AddEventVM) : (List<Uri>?, List<File>?, List<Uri>?) -> Unit {
    override fun invoke(
        uriList: List<Uri>?,
        fileList: List<File>?,
        urlList: List<Uri>?
    ) {
        vm.selectDocFile = fileList
        vm.selectFileUri = uriList
    }
}
