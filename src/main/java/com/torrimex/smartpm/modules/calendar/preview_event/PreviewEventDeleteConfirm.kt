/*
 * Handles the answer from the delete confirmation dialog: the dialog is always closed, then a
 * confirmed delete goes to the API when the network is available, or else raises a no-internet
 * alert.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.utils.isNetworkAvailable

internal class PreviewEventDeleteConfirm(
    private val context: Context,
    private val previewEventVM: PreviewEventVM,
    private val deleteDocDialog: MutableState<Boolean>,
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override operator fun invoke(confirm: Boolean) {
        this.deleteDocDialog.value = false
        if (confirm && isNetworkAvailable(this.context)) {
            // The view model is given a callback that pops back to the calendar screen.
            this.previewEventVM.deleteEventByAPI(PreviewEventPopToCalendar(this.navController))
        } else if (confirm) {
            this.previewEventVM.alert(R.string.no_internet)
        }
    }
}
