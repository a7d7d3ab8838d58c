/*
 * Wraps SelectPackage as a route target; unlike the other wrappers here, progress is passed
 * positionally as the second argument, alongside the stored controller.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.on_boarding.SelectPackage

internal class SelectPackageDestination(
    private val navController: NavHostController,
    private val progress: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        SelectPackage(navController, progress)
    }
}
