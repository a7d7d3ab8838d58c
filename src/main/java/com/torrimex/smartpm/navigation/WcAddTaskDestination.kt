/*
 * Renders WcAddTaskView with the stored navigation controller whenever the destination object is
 * invoked during composition.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskView

internal class WcAddTaskDestination(
    private val navController: NavHostController,
) {
    /**
     * Calling an instance with an entry runs this composable.
     */
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        WcAddTaskView(navController)
    }
}
