/*
 * Renders the note list screen for its destination, forwarding the controller and a Boolean
 * callback given at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.note.NoteListScreen

class NavigationNoteListEntry (
    private val navController:NavHostController,
    private val progress:(Boolean) ->Unit
) {
    /**
     * progress is forwarded by name, unchanged.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        NoteListScreen(navController, progress = progress)
    }
}
