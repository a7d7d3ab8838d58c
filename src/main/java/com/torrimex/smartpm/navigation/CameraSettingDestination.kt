/*
 * Holds the navigation controller for CameraSettingView and renders that screen when the
 * destination is invoked like a composable function.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.settings.camera_settings.CameraSettingView

internal class CameraSettingDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        CameraSettingView(navController)
    }
}
