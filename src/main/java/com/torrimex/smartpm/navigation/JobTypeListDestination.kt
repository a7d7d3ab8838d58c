/*
 * Renders the job type list screen when invoked with a back-stack entry, passing along the
 * controller captured at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.add_lead.JobTypeListView

class JobTypeListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        JobTypeListView(navController)
    }
}
