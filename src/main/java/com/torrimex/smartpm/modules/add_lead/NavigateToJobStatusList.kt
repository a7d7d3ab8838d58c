/*
 * Navigates to the job status list route with default options, so each call adds another back
 * stack entry.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

internal class NavigateToJobStatusList(
    val navController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke(): Unit {
        navController.navigate(route = Screens.JobStatusListScreen.route)
    }
}
