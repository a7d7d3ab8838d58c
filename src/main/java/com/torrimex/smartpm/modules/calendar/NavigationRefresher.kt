/*
 * Ignores each emitted Boolean and checks the current back-stack entry's saved state instead. If
 * "event_saved!" is true, it sets "refresh" to false and reloads the calendar list. It calls
 * afterArgsReceived on every emission, whether or not a reload happened.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationRefresher(private val navController: NavHostController, private val vm: GridCalendarVM): FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		navController.currentBackStackEntry?.savedStateHandle?.apply {
			if (get<Any>("event_saved!") != null && get<Any>("event_saved!") == true) {
				set("refresh", false)
				vm.getCalendarList(true)
			}
		}
		vm.afterArgsReceived()
	}
}
