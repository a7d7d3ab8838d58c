/*
 * Turns each emitted Screens value into a navigation call. SyncScreen appends the view model's
 * yearItem as JSON after a "/" in its route, read when the value arrives. PopBackstack pops one
 * entry, and any other screen navigates by its plain route. Both navigating branches apply
 * popUpToTop.
 */
package com.torrimex.smartpm.modules.settings

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.popUpToTop
import com.torrimex.smartpm.utils.toJson
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCollector(
    private val navController: NavHostController,
    private val settingsVm: SettingsVM,
) : FlowCollector<Screens> {
    override suspend fun emit(value: Screens) {
        if (value == Screens.SyncScreen) {
            navController.navigate(value.route + "/" + settingsVm.yearItem.toJson()) {
                popUpToTop(navController)
            }
        } else if (value == Screens.PopBackstack) {
            navController.popBackStack()
        } else {
            navController.navigate(value.route) {
                popUpToTop(navController)
            }
        }
    }
}
