/*
 * Composes NotificationListView with the stored navigation controller each time this object is
 * invoked inside a composition; the back stack entry goes unused.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.settings.notification.NotificationListView

internal class NotificationListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        NotificationListView(navController)
    }
}
