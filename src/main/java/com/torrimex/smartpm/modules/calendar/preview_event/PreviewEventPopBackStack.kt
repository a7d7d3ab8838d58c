/*
 * Returns to the previous screen by popping the top entry off the navigation back stack.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.navigation.NavHostController

internal class PreviewEventPopBackStack(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        this.navController.popBackStack()
    }
}
