/*
 * Holds the navigation controller and progress callback for AddNoteView and renders that screen
 * when called with a back-stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.note.add_note.AddNoteView

internal class AddNoteDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // Both values come straight from the constructor, so every composition reuses the same
        // controller and lambda.
        AddNoteView(
            navController = navController,
            progress = progress
        )
    }
}
