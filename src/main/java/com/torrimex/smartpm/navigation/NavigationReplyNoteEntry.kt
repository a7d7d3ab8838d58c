/*
 * Renders the reply-note screen for its destination, forwarding the controller and a Boolean
 * callback given at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.note.reply_note.ReplyNoteScreen

class NavigationReplyNoteEntry (
    private val navController:NavHostController,
    private val progress:(Boolean) -> Unit
) {
    /**
     * Called as instance(entry), and progress reaches ReplyNoteScreen by name, unchanged.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        ReplyNoteScreen(navController, progress = progress)
    }
}
