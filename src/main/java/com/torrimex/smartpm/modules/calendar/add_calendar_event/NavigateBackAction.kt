/*
 * Puts "event_saved!" = true into the previous back-stack entry's saved state, then pops back to
 * that entry so the earlier screen can read the flag. The flag is set before the pop because the
 * entry must still be reachable. With no previous entry, the safe calls skip the flag and only the
 * pop runs.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.previousBackStackEntry?.savedStateHandle?.set("event_saved!", true)
        navController.popBackStack()
    }
}
