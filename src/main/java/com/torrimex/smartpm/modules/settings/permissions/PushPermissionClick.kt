/*
 * Click handler for the push permission button. When push is denied, it selects vm.pushPermissions
 * as the current array and raises askPermissions.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import androidx.compose.runtime.MutableState

class PushPermissionClick(
    private val vm: PermissionListVM,
    private val context: Context,
    private val askPermissions: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Opens settings when push is granted, and leaves askPermissions unchanged.
        if (!vm.isPushDenied.value) openSettings(context)
        else {
            // The array is set before the flag, so anything that reacts to askPermissions finds
            // the push array already in place.
            vm.currentPermissionArray = vm.pushPermissions
            askPermissions.value = true
        }
    }
}
