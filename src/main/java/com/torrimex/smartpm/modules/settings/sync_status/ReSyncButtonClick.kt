/*
 * Decides what a Re-Sync tap does: it alerts when nothing is pending, and otherwise sets the
 * shared flag that opens the dialog.
 */
package com.torrimex.smartpm.modules.settings.sync_status

import androidx.compose.runtime.MutableState
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.utils.isValidUuid

internal class ReSyncButtonClick(
    private val syncStatusVM: SyncStatusVM,
    private val showReSyncDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null uuid is tested as an empty string, and a photo counts only with a valid uuid and
        // uploaded false.
        val list = syncStatusVM.databaseList.filter { photo: PhotoModel ->
            (photo.uuid ?: "").isValidUuid() && !photo.uploaded
        }

        if (list.isEmpty()) {
            syncStatusVM.alert("Currently there is no photos for Re-Sync")
        } else {
            showReSyncDialog.value = true
        }
    }
}
