/*
 * Acts as a no-argument click callback: it calls clearLocal on the view model, then navigates to
 * the add-event screen's route.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

internal class AddCalendarEventClick(
    val vm: CalendarHomeVM,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        vm.clearLocal()
        navController.navigate(Screens.AddCalendarEventScreen.route)
    }
}
