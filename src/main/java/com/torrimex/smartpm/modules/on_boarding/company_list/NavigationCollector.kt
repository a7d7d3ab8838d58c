/*
 * Navigates to each emitted screen, with popUpToTop applied to the back stack; SyncScreen's route
 * gets "/year" appended.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.popUpToTop
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(private val navController: NavHostController) :
    FlowCollector<Screens> {
    override suspend fun emit(value: Screens) {
        // Only SyncScreen takes the /year suffix; every other screen navigates to its bare route.
        if (value == Screens.SyncScreen)
            navController.navigate(value.route + "/year") {
                popUpToTop(navController)
            }
        else navController.navigate(value.route) {
            popUpToTop(navController)
        }
    }
}
