/*
 * Draws the lead row at a given index of a fixed list, and gives each row its own navigator that
 * opens that lead's detail screen.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.uiComponents.itens.LeadItem

class LeadListItemContent(
    private val items: List<LeadModel>,
    private val leadListVm: LeadListVM,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        index: Int,
    ) {
        // Throws if index is outside the list captured when this object was built.
        val item = items[index]
        LeadItem(
            item = item,
            viewModel = leadListVm,
            detailNavigator = LeadDetailNavigator(leadListVm, item, navController),
        )
    }
}
