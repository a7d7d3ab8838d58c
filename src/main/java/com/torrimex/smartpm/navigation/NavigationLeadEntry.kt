/*
 * Renders the lead screen for its destination, passing the navigation controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.leads.LeadScreen

class NavigationLeadEntry (private val navController:NavHostController) {
    /**
     * Invoked as instance(entry) through the operator.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        LeadScreen(navController)
    }
}
