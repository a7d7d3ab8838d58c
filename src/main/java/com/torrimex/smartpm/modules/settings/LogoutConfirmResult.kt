/*
 * Handles the logout dialog's answer: the dialog closes either way, and a yes calls logoutApi when
 * a network is available or else shows a no-internet alert.
 */
package com.torrimex.smartpm.modules.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torrimex.smartpm.R
import com.torrimex.smartpm.utils.isNetworkAvailable

class LogoutConfirmResult (private val context: Context, private val settingsVm: SettingsVM, private val logoutDialog: MutableState<Boolean>) {
    operator fun invoke(result: Boolean) {
        logoutDialog.value = false
        if (result) {
            if (context.isNetworkAvailable()) {
                settingsVm.logoutApi()
            } else {
                settingsVm.alert(R.string.no_internet)
            }
        }
    }
}
