/*
 * Holds the navigation controller and progress callback for WcTaskDetailsView and renders that
 * screen when invoked with a back-stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsView

internal class WcTaskDetailsDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // The controller goes in positionally and the callback by name, so the controller must
        // stay the screen's first parameter.
        WcTaskDetailsView(
            navController,
            progress = progress
        )
    }
}
