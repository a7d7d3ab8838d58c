/*
 * Handles the dialog's outcome by hiding the dialog first. Only a confirmed result goes further:
 * it starts reSyncImages when a network is available and otherwise alerts with the no-internet
 * string.
 */
package com.torrimex.smartpm.modules.settings.sync_status

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torrimex.smartpm.R
import com.torrimex.smartpm.utils.isNetworkAvailable

internal class ReSyncDialogResult(
    private val context: Context,
    private val syncStatusVM: SyncStatusVM,
    private val showReSyncDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        showReSyncDialog.value = false
        if (isConfirmed) {
            if (context.isNetworkAvailable()) {
                syncStatusVM.reSyncImages()
            } else {
                syncStatusVM.alert(R.string.no_internet)
            }
        }
    }
}
