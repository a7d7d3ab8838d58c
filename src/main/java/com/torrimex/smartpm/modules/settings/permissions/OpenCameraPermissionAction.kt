package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Called when the permission button is clicked: opens the settings if the camera
 * permission is granted, otherwise asks for the camera permissions.
 */
class OpenCameraPermissionAction (private val vm: PermissionListVM, private val context: Context, private val askPermissions : MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        // Settings open only while isCameraDenied is false. The array is set first so it is in
        // place when askPermissions turns true.
        if(!vm.isCameraDenied.value) {
            openSettings(context)
        } else {
            vm.currentPermissionArray = vm.cameraPermissions
            askPermissions.value = true
        }
    }

}
