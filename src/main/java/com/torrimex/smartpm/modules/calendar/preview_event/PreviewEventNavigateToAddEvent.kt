/*
 * Opens the add calendar event screen by pushing its route onto the navigation stack when invoked.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

internal class PreviewEventNavigateToAddEvent(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        this.navController.navigate(Screens.AddCalendarEventScreen.route)
    }
}
