/*
 * Downloads the image currently shown in the zoom viewer. The bitmap is fetched and written to a
 * file on the IO dispatcher, while the caller suspends until that work finishes. The caller then
 * gets a success message, or the download action is enabled again.
 */
package com.torrimex.smartpm.uiComponents

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.local_models.ImageZoomModel
import com.torrimex.smartpm.utils.Alerts
import com.torrimex.smartpm.utils.bitmapToFile
import com.torrimex.smartpm.utils.getBitmapFromURL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun downloadImages(
    context: Context,
    imageListToShow: List<ImageZoomModel>,
    vm: BaseViewModel,
    downloadEnabled: MutableState<Boolean>
) {
    val saved = CoroutineScope(Dispatchers.IO).async {
        // The index is read from the view model, so it must be within the bounds of
        // imageListToShow, and the image field must hold a String URL for the cast below.
        val selectedImageURL = imageListToShow[vm.currentZoomIndex].image
        val bitmap = getBitmapFromURL(selectedImageURL as String)
        bitmap?.let {
            bitmapToFile(
                bitmap,
                imageListToShow[vm.currentZoomIndex].rotation.value.toInt()
            ) {
                // Re-enables the download action once the file has been written
                downloadEnabled.value = true
            }
        } != null
    }.await()
    // A null bitmap skips bitmapToFile, so saved is false and the download action is enabled again
    // here instead of in the file callback.
    if (saved) {
        Alerts.showMessage(context, "Downloaded Successfully !")
    } else {
        downloadEnabled.value = true
    }
}
