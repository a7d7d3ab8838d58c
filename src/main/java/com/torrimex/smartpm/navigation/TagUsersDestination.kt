/*
 * Holds the navigation controller and progress callback for TagUsersView and renders that screen
 * when invoked with a back-stack entry.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.users.TagUsersView

internal class TagUsersDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {

        // The screen names its callback parameter function, so progress is passed under that name.
        TagUsersView(
            navController = navController,
            function = progress
        )
    }
}
