/*
 * Presents GridView as a route target: the constructor captures the controller and progress
 * callback, and invoke composes GridView with both, ignoring its entry argument.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.GridView

internal class GridCalendarDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        GridView(navController, progress = progress)
    }
}
