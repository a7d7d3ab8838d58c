/*
 * Exposes ClientNameView as an operator-invokable composable, so a route can call this object
 * directly; only the stored controller reaches the view.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameView

internal class ClientNameDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ClientNameView(navController)
    }
}
