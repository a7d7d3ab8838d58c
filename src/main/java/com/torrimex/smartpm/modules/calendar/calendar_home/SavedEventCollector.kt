/*
 * Ignores the emitted value. On each emission it checks the saved state of the current back stack
 * entry for a saved-event flag, refreshes the calendar list when that flag is true, and then calls
 * afterArgsReceived.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class SavedEventCollector(private val navController: NavHostController, private val vm: CalendarHomeVM) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        if (savedStateHandle != null) {
            if (savedStateHandle.get<Boolean>("event_saved!") != null) {
                if (savedStateHandle.get<Boolean>("event_saved!") == true) {
                    // The flag is cleared before the refresh, so a single save does not trigger
                    // another refresh on a later emission.
                    savedStateHandle["event_saved!"] = false
                    //refresh the event list
                    vm.getCalendarList(true)
                }
            }
        }

        vm.afterArgsReceived()
    }
}
