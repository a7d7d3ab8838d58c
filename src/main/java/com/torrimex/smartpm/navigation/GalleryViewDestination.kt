/*
 * Renders GalleryView with the navigation controller captured at construction whenever the
 * destination is invoked.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.photo.gallery.GalleryView

internal class GalleryViewDestination(
    private val navController: NavHostController,
) {
    /**
     * The operator form lets callers write destination(entry) inside composable code.
     */
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        GalleryView(navController)
    }
}
