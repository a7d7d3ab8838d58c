/*
 * Renders the lead detail screen for its destination, passing the navigation controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.leads.lead_details.LeadDetailScreen

class NavigationLeadDetailsEntry (private val navController:NavHostController) {
    /**
     * invoke takes a back stack entry so an instance can be called as instance(entry).
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        LeadDetailScreen(navController)
    }
}
