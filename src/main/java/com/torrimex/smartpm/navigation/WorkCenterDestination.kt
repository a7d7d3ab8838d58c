/*
 * Renders WorkCenterView with the navigation controller captured at construction each time the
 * destination is invoked during composition.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.work_center.work_center.WorkCenterView

internal class WorkCenterDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // The same controller instance is handed over on every recomposition.
        WorkCenterView(navController)
    }
}
