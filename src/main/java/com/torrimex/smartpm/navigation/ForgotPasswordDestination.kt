/*
 * Renders the forgot-password screen when invoked with a back-stack entry, forwarding the stored
 * controller and the Boolean progress callback supplied when this object was built.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordScreen

class ForgotPasswordDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ForgotPasswordScreen(
            navController, progress = progress
        )
    }
}
