/*
 * Renders the login screen when invoked with a back-stack entry, forwarding the stored controller
 * and the Boolean progress callback given to this object's constructor.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.on_boarding.login.LoginScreen

class LoginDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        LoginScreen(
            navController,
            progress = progress
        )
    }
}
