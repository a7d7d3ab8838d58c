/*
 * Renders the sync screen for its destination, passing the navigation controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.sync.SyncScreen

class NavigationSyncEntry (private val navController:NavHostController) {
    /**
     * Each call hands SyncScreen the same stored controller.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        SyncScreen(navController)
    }
}
