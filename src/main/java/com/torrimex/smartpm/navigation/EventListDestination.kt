/*
 * Forwards the stored navigation controller to EventListView when invoked from a composition; the
 * navBackStackEntry parameter is accepted but never read.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.event_list.EventListView

internal class EventListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        EventListView(navController)
    }
}
