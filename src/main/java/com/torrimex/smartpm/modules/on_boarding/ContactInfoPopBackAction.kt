/*
 * Callback that, when invoked, pops the current destination off the navigation back stack.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.navigation.NavHostController

internal class ContactInfoPopBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
