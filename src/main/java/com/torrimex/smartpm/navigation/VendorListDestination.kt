/*
 * Renders VendorListView for a route by forwarding only the stored navigation controller when
 * invoked in a composition; its back stack entry argument is unused.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListView

internal class VendorListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        VendorListView(navController)
    }
}
