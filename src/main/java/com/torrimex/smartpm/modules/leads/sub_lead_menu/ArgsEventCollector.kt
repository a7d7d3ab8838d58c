/*
 * For each emitted Boolean, whatever its value, copies the menu model passed in the previous
 * back-stack entry into the view model, then calls afterArgsReceived.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.local_models.MenuModel
import kotlinx.coroutines.flow.FlowCollector

internal class ArgsEventCollector(
    private val navController: NavHostController,
    private val vm: SubLeadMenuVM,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // With no previous entry the view model's model is left as is; a missing key falls back to
        // a default MenuModel.
        navController.previousBackStackEntry?.savedStateHandle?.let { handle ->
            vm.leadMenuModel = handle.get<MenuModel>("lead_menu_model") ?: MenuModel()
        }
        vm.afterArgsReceived()
    }
}
