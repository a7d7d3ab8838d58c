/*
 * Renders DiagnosticsScreen with the navigation controller captured at construction whenever the
 * destination is invoked during composition.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.settings.diagnostics.DiagnosticsScreen

internal class DiagnosticsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // The controller is passed positionally as the screen's first argument.
        DiagnosticsScreen(navController)
    }
}
