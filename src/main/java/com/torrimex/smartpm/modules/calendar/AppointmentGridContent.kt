/*
 * Fills a lazy grid with one CalendarCell per entry of vm.calList, choosing the appointment data
 * and handler from the state of vm.calendarDataList.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.navigation.NavHostController

class AppointmentGridContent(
    val vm: AppointmentsVM,
    val navController: NavHostController
): (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        // Only a non-null but empty list takes this branch; a null list goes to the else branch,
        // where apt is null.
        if (vm.calendarDataList.value != null && vm.calendarDataList.value!!.isEmpty()) {
            // calList must be non-null here, or the !! throws.
            p1.itemsIndexed(vm.calList.value!!) { indx, each_cal ->
                CalendarCell(
                    each_cal,
                    null,
                    vm,
                    navController,
                    EventsLoadedHandler
                )
            }
        } else {
            // The value is read once, so every cell built in this pass gets the same list.
            val apt = vm.calendarDataList.value

            p1.itemsIndexed(vm.calList.value!!) { indx, each_cal ->
                CalendarCell(
                    each_cal,
                    apt,
                    vm,
                    navController,
                    EventsRefreshedHandler
                )
            }
        }
    }
}
