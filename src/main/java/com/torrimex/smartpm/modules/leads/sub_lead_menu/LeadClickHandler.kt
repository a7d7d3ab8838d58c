/*
 * On a lead click (the text argument is ignored), saves the lead's division, stores the menu model
 * and lead in the current entry's saved state, then opens the lead detail screen.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.navigation.Screens

internal class LeadClickHandler(
    private val vm: SubLeadMenuVM,
    private val item: LeadModel,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.saveDivision(item)
        // The values are stored before navigating, so the next screen can read them from its
        // previous entry; with no current entry nothing is stored, yet navigation still happens.
        navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.set("lead_menu_model", vm.leadMenuModel)
            handle.set("lead", item)
        }
        navController.navigate(Screens.LeadDetailScreen.route)
    }
}
