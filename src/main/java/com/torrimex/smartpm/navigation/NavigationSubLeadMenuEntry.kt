/*
 * Renders the sub-lead menu view for its destination, passing the navigation controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuView

class NavigationSubLeadMenuEntry (private val navController:NavHostController) {
    /**
     * Invoked as instance(entry) through the operator.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        SubLeadMenuView(navController)
    }
}
