/*
 * Opens the detail screen for one lead. It saves that lead's division, leaves the menu model and
 * the lead on the current back stack entry, and then navigates.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.navigation.Screens

class LeadDetailNavigator(
    private val leadListVm: LeadListVM,
    private val item: LeadModel,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(it: String) {
        leadListVm.saveDivision(item)
        // Values must be written before navigate so the detail screen can read them from its
        // previous entry; with no current entry they are skipped but navigation still happens.
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle["lead_menu_model"] = leadListVm.leadMenuModel
            savedStateHandle["lead"] = item
        }
        navController.navigate(Screens.LeadDetailScreen.route)
    }
}
