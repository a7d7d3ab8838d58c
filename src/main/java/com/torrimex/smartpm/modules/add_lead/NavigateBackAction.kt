package com.torrimex.smartpm.modules.add_lead

import androidx.navigation.NavHostController

// Tells the previous screen that a lead was created, then navigates back to it.
class NavigateBackAction(private val navController: NavHostController) : (() -> Unit) {
    override fun invoke() {
        // This must run before popBackStack, because after the pop previousBackStackEntry points
        // to a different entry.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "lead_created!",
            true
        )
        navController.popBackStack()
    }
}
