/*
 * Renders the settings screen for its destination, forwarding the controller and two separate
 * Boolean callbacks given at construction.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.settings.SettingsScreen

/**
 * progress and messageProgress share a type, and both are passed by name, so their order here does
 * not matter to SettingsScreen.
 */
class NavigationSettingsEntry (
    private val navController:NavHostController,
    private val progress:(Boolean) -> Unit,
    private val messageProgress:(Boolean) -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry){
        SettingsScreen(navController, progress = progress, messageProgress = messageProgress)
    }
}
