/*
 * No-argument callback; each call pushes the Screens.ProjectScreen route onto the held
 * NavHostController's back stack, duplicates included.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

class NavigateToProject(private val navController: NavHostController):()->Unit{
    override fun invoke() {
        navController.navigate(route = Screens.ProjectScreen.route)
    }
}
