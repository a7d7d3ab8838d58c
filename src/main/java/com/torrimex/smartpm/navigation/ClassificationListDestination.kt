/*
 * Renders the classification list screen when invoked with a back-stack entry, passing along the
 * navigation controller captured at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.add_lead.ClassificationListView

class ClassificationListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ClassificationListView(navController)
    }
}
