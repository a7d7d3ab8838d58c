/*
 * Renders CameraView with the stored navigation controller whenever this destination object is
 * invoked with a back-stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.camera.CameraView

internal class CameraViewDestination(
    private val navController: NavHostController,
) {
    /**
     * The operator form lets callers write destination(entry).
     */
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        CameraView(navController)
    }
}
