/*
 * Click handler that clears the appointments view model's local data, then navigates to the
 * add-calendar-event screen.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

class AddEventClick(
    private val vm: AppointmentsVM,
    private val navController: NavHostController
): Function0<Unit> {
    override fun invoke() {
        vm.clearLocal()
        navController.navigate(Screens.AddCalendarEventScreen.route)
    }
}
