/*
 * Renders ChangePasswordView for a route, handing it only the navigation controller captured at
 * construction and ignoring the supplied back stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.settings.change_password.ChangePasswordView

internal class ChangePasswordDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ChangePasswordView(navController)
    }
}
