/*
 * Flags the previous back stack entry with event_saved!, if one exists, then pops back to
 * calendar_screen without removing that screen itself.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.navigation.NavHostController

internal class PreviewEventPopToCalendar(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.previousBackStackEntry?.savedStateHandle?.set("event_saved!", true)
        this.navController.popBackStack("calendar_screen", false)
    }
}
