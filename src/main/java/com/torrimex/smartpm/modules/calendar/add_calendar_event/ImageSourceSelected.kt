/*
 * Sends the chosen image source to its screen: "camera" goes to the camera route with "/1",
 * "gallery" goes to the gallery route with "/true", and any other value is only logged. On API 30
 * and later, the camera first needs all-files storage access. Without it, only
 * showManagePermission is raised and the chooser stays open. The chooser is closed only after a
 * navigate call.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

internal class ImageSourceSelected(
    private val navController: NavHostController,
    private val showManagePermission: MutableState<Boolean>,
    private val showImageSelection: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        Log.e("showImageSelection_2", "AddCalendarEventView: " + it)

        if (it == "camera") {
            if (Build.VERSION.SDK_INT >= 30) {
                // Navigation waits until access is granted, and the user has to pick the camera
                // again after that.
                if (!Environment.isExternalStorageManager()) {
                    showManagePermission.value = true
                } else {
                    navController.navigate(Screens.CameraScreen.route + "/1")
                    showImageSelection.value = false
                }

            } else {
                navController.navigate(Screens.CameraScreen.route + "/1")
                showImageSelection.value = false
            }
        } else if (it == "gallery") {
            navController.navigate(Screens.GalleryScreen.route + "/true")
            showImageSelection.value = false
        } else {
            Log.e("showImageSelection_3", "AddCalendarEventView: " + it)
        }
    }
}
