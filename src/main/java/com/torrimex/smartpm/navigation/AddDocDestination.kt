/*
 * Holds the navigation controller and progress callback for AddDocView and renders that screen
 * when called with a back-stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.leads_docs.add_doc.AddDocView

internal class AddDocDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // Each composition hands the screen the constructor's controller and lambda.
        AddDocView(
            navController = navController,
            progress = progress
        )
    }
}
