/*
 * Takes the user to the event pre-fill screen by navigating the held controller to that screen's
 * route each time this no-argument function is called.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

internal class EventPreFillNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screens.EventPreFillScreen.route)
    }
}
