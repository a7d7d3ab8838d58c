/*
 * Renders the lead documents list screen for its destination, forwarding the controller and a
 * Boolean callback given at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.leads_docs.doc_list.LeadDocsListScreen

/**
 * Both constructor values are held for the object's lifetime and reused on every invoke.
 */
class NavigationLeadDocsListEntry (
    private val navController:NavHostController,
    private val progress:(Boolean) ->Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        LeadDocsListScreen(navController, progress = progress)
    }
}
