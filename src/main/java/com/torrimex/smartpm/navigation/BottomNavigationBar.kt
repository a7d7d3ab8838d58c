package com.torrimex.smartpm.navigation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.material.BottomNavigationItem as MaterialBottomNavigationItem

/**
 * The bottom bar of the home and settings screens, one tab per BottomNavigationItem. The tab whose
 * route is on top is selected; tapping another tab goes to its route with home kept as the only
 * screen beneath it, so back from settings returns home.
 */
@Composable
fun BottomNavigationBar(navController: NavController) {
    val items = listOf(BottomNavigationItem.Home, BottomNavigationItem.Settings)
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    BottomNavigation {
        items.forEach { item ->
            MaterialBottomNavigationItem(
                selected = currentRoute == item.route,
                onClick = {
                    if (currentRoute != item.route) {
                        navController.navigate(item.route) {
                            popUpTo(Screens.HomeScreen.route)
                            launchSingleTop = true
                        }
                    }
                },
                icon = { Icon(item.icon, contentDescription = stringResource(id = item.titleResId)) },
                label = { Text(stringResource(id = item.titleResId)) }
            )
        }
    }
}
