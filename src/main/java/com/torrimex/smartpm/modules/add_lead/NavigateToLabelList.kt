/*
 * Opens the label list route with default options, so every call pushes one more back stack entry.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

internal class NavigateToLabelList(
    val navController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke(): Unit {
        navController.navigate(route = Screens.LabelListScreen.route)
    }
}
