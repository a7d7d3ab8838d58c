/*
 * Composes SubCalendarView with the navigation controller captured at construction whenever this
 * object is invoked; the supplied back stack entry is not read.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar.SubCalendarView

internal class SubCalendarDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SubCalendarView(navController)
    }
}
