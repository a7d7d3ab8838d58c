/*
 * Renders the client label list screen when invoked with a back-stack entry, handing it the
 * navigation controller captured at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.add_lead.ClientLabelListView

class ClientLabelListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ClientLabelListView(navController)
    }
}
