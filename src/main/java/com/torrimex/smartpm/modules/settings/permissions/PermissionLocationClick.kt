/*
 * Handles a tap on location permissions. While location is denied, it queues the location
 * permissions for a request; otherwise it opens the app settings.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context

import androidx.compose.runtime.MutableState

class PermissionLocationClick(private val vm: PermissionListVM, private val context: Context, private val askPermissions: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        if (vm.isLocationDenied.value) {
            // The array is set before the flag so that it is ready when askPermissions turns true.
            vm.currentPermissionArray = vm.locationPermissions
            askPermissions.value = true
        } else {
            // Granted: send the user to the app settings
            openSettings(context)
        }
    }
}
