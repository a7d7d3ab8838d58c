/*
 * Renders the payment screen when invoked with a back-stack entry; controller and progress
 * callback are passed by position, so their order must match that screen's parameters.
 */
package com.torrimex.smartpm.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.on_boarding.Payment

class PaymentDestination(
    private val navController: NavHostController,
    private val progress: (
        Boolean
    ) -> Unit
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        Payment(
            navController,
            progress
        )
    }
}
