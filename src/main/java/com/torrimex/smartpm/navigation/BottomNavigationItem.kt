/*
 * Defines the app's two bottom navigation tabs. Each tab pairs a route taken from Screens with a
 * string resource id for its label and a Material icon.
 */
package com.torrimex.smartpm.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.torrimex.smartpm.R

/**
 * Routes are read from Screens rather than written out again, so each tab and its screen share a
 * single route string.
 */
sealed class BottomNavigationItem(
    val route: String, @StringRes val titleResId: Int, val icon: ImageVector
) {

    object Home : BottomNavigationItem(
        route = Screens.HomeScreen.route,
        titleResId = R.string.screen_title_home,
        icon = Icons.Default.Home
    )

    object Settings : BottomNavigationItem(
        route = Screens.SettingsScreen.route,
        titleResId = R.string.screen_title_settings,
        icon = Icons.Default.Settings
    )
}
