/*
 * Holds the navigation controller and Boolean progress callback so that invoke can compose
 * AppointmentView with both; the back stack entry passed in goes unused.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.AppointmentView

internal class AppointmentsDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AppointmentView(navController, progress = progress)
    }
}
