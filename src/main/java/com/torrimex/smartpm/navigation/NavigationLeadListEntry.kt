/*
 * Renders the lead list screen for its destination, passing the navigation controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.leads.lead_list.LeadListScreen

class NavigationLeadListEntry (private val navController:NavHostController) {
    /**
     * The screen receives the same controller instance this object was built with.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        LeadListScreen(navController)
    }
}
