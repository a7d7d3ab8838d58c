/*
 * Shows the delete dialog by setting its visibility state to true; composables reading that state
 * recompose.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.compose.runtime.MutableState

internal class PreviewEventShowDeleteDialog(
    private val deleteDocDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        this.deleteDocDialog.value = true
    }
}
