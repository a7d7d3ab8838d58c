/*
 * Wraps CalendarHomeView as a callable route target; the controller and progress callback given at
 * construction are passed through on every composition, while the back stack entry is unused.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeView

internal class CalendarHomeDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CalendarHomeView(navController, progress = progress)
    }
}
