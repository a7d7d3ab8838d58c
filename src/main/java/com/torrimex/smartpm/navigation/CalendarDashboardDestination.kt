/*
 * Lets a route render CalendarDashboardScreen by calling this object with a back stack entry; only
 * the stored controller is forwarded, and the entry is ignored.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.CalendarDashboardScreen

internal class CalendarDashboardDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CalendarDashboardScreen(navController)
    }
}
