/*
 * Fills a lazy list with one lead row per entry of the view model's leads list. Tapping a row
 * saves that lead in the view model, passes it along with the menu model through saved state, and
 * opens lead details.
 */
package com.torrimex.smartpm.modules.leads

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.itens.LeadItem

class LeadListContent(
    private val leadVm: LeadVM,
    private val navController: NavHostController
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once when the scope is built, so the rows use that snapshot.
        val leads = this.leadVm.leadsList.value as List<LeadModel>
        scope.items(
            count = leads.size
        ) { index ->
            val lead = leads[index] as LeadModel
            LeadItem(
                item = lead,
                viewModel = leadVm
            ) {
                leadVm.saveDivision(lead)
                // The values are stored on the current entry before navigating. If there is no
                // entry or handle, storing is skipped but navigation still runs.
                navController.currentBackStackEntry?.savedStateHandle?.apply {
                    set("lead_menu_model", this@LeadListContent.leadVm.leadMenuModel)
                    set("lead", lead)
                }
                navController.navigate(Screens.LeadDetailScreen.route)
            }
        }
    }
}
