/*
 * Renders the add-lead view as a navigation destination, reusing the controller given at
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.add_lead.AddNewLeadView

class NavigationAddLeadEntry (private val navController:NavHostController) {
    /**
     * The invoke operator lets an instance be called as instance(entry).
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        AddNewLeadView(navController)
    }
}
