/*
 * Composes EventPreFillView with the navigation controller held since construction; the back stack
 * entry passed to invoke is not used.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillView

internal class EventPreFillDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EventPreFillView(navController)
    }
}
