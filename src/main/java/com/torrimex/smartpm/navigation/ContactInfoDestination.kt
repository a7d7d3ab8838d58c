/*
 * Holds the navigation controller and progress callback for the ContactInfo screen and renders it
 * when invoked with a back-stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.on_boarding.ContactInfo

internal class ContactInfoDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // Named arguments pin the controller and callback to the matching parameters.
        ContactInfo(
            navController = navController,
            progress = progress
        )
    }
}
