package com.torrimex.smartpm.modules.calendar

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

// Reloads the calendar list when the current back stack entry flags a saved event.
class SavedEventRefreshCollector(
    private val navController: NavHostController,
    private val vm: AppointmentsVM
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        // The list reloads only when the entry's flag is exactly true; a missing entry, a missing
        // flag or any other value skips it.
        if (savedStateHandle?.get<Any?>("event_saved!") != null && savedStateHandle.get<Any?>("event_saved!") == true) {
            // This writes the "refresh" key, not "event_saved!", so the saved-event flag itself
            // stays set.
            savedStateHandle.set("refresh", false)
            vm.getCalendarList(true)
        }
        // Runs on every emission, whether or not a reload happened, and the emitted value itself
        // is never read.
        vm.afterArgsReceived()
    }
}
