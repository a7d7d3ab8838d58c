/*
 * Zero-argument callable for the grid calendar that calls clearLocal on its view model, then
 * navigates to the add-event route.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

private class GridViewAddEventAction(
    private val vm: GridCalendarVM,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        vm.clearLocal()
        navController.navigate(Screens.AddCalendarEventScreen.route)
    }
}
