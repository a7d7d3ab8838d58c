/*
 * Renders the CmSignUp screen as a navigation destination, handing it the controller held since
 * construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.on_boarding.CmSignUp

class NavigationCmSignUpEntry (private val navController:NavHostController) {
    /**
     * The invoke operator lets an instance be called as instance(entry).
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        CmSignUp(navController)
    }
}
