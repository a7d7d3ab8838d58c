/*
 * Renders the home screen for its destination, passing the navigation controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.home.HomeScreen

class NavigationHomeEntry (private val navController:NavHostController) {
    /**
     * Each call hands HomeScreen the same stored controller instance.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        HomeScreen(navController)
    }
}
