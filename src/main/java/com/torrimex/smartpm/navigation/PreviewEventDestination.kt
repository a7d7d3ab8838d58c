/*
 * Holds a navigation controller and Boolean progress callback and, when invoked during
 * composition, renders PreviewEventView with both, passing progress by name; the back stack entry
 * is ignored.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventView

internal class PreviewEventDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        PreviewEventView(navController, progress = progress)
    }
}
