/*
 * Renders the lead document preview screen for its destination, forwarding both the controller and
 * a Boolean callback given at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.leads_docs.doc_preview.LeadDocPreviewScreen

class NavigationLeadDocPreviewEntry (
    private val navController:NavHostController,
    private val progress:(Boolean) ->Unit
) {
    /**
     * The callback is passed unchanged, by name, as progress.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        LeadDocPreviewScreen(navController, progress = progress)
    }
}
