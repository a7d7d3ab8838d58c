/*
 * Keeps the navigation controller for PermissionListView and renders that screen each time the
 * destination is called during composition.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.settings.permissions.PermissionListView

internal class PermissionListDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // The screen receives the same controller instance every time.
        PermissionListView(navController)
    }
}
