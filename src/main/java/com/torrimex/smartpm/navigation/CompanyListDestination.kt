/*
 * Renders the company list screen when invoked with a back-stack entry, forwarding both the stored
 * controller and the progress callback, which takes a Boolean flag.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListView

class CompanyListDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CompanyListView(
            navController,
            progress = progress
        )
    }
}
