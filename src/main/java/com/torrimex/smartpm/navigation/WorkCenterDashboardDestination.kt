/*
 * Renders WorkCenterDashboardView with the navigation controller captured at construction each
 * time the destination is invoked during composition.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardView

internal class WorkCenterDashboardDestination(
    private val navController: NavHostController,
) {
    /**
     * Operator invoke lets callers treat the instance as a composable function.
     */
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        WorkCenterDashboardView(navController)
    }
}
