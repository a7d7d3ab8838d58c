/*
 * Navigates to the lead source list route with default options, so each tap adds a new back stack
 * entry.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

internal class NavigateToLeadSourceList(
    val navController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke(): Unit {
        navController.navigate(route = Screens.LeadSourceListScreen.route)
    }
}
