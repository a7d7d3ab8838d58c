/*
 * Renders the photo list screen for its destination, forwarding the controller and a Boolean
 * callback given at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.photo.photo_list.PhotoListScreen

/**
 * Both values are kept private and reused on every invoke.
 */
class NavigationPhotoListEntry (
    private val navController:NavHostController,
    private val progress:(Boolean) -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        PhotoListScreen(navController, progress = progress)
    }
}
