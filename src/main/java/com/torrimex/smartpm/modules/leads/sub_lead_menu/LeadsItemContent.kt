/*
 * Draws one lead row: takes items[i] and shows it with LeadItem plus a new LeadClickHandler bound
 * to that lead, so a click saves its division and opens the lead detail screen.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.uiComponents.itens.LeadItem

internal class LeadsItemContent(
    private val items: List<LeadModel>,
    private val vm: SubLeadMenuVM,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        LeadItem(item, vm, LeadClickHandler(vm, item, navController))
    }
}
