/*
 * Adapts AddEventView to a navigation route: the controller and progress callback fixed at
 * construction are forwarded unchanged each time invoke composes.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventView

internal class AddEventDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AddEventView(navController, progress = progress)
    }
}
