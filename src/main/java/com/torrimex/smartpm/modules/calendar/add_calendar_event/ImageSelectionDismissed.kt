/*
 * Callback that clears showImageSelection to hide the image-source chooser, whatever Boolean it
 * gets.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.runtime.MutableState

internal class ImageSelectionDismissed(private val showImageSelection: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showImageSelection.value = false
    }
}
