/*
 * Keeps the navigation controller for SyncStatusView and renders that screen each time the
 * destination is called during composition.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.settings.sync_status.SyncStatusView

internal class SyncStatusDestination(
    private val navController: NavHostController,
) {
    /**
     * Invoke is an operator, so instances are called like functions.
     */
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        SyncStatusView(navController)
    }
}
