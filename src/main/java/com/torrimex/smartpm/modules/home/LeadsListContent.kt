/*
 * Shows the view model's current leads as LeadItem rows and sets each row to open the lead detail
 * screen.
 */
package com.torrimex.smartpm.modules.home

import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.itens.LeadItem

class LeadsListContent(
    private val homeVm: HomeVM,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once when this content runs, and the row count and rows come from that
        // snapshot.
        val list = homeVm.leadsList.value as List<LeadModel>
        // Builds the click handler for one lead; the clicked text itself is ignored
        val action = { lead: LeadModel ->
            { _: String ->
                Log.e("defDivision_data", "HomeScreen: >>$lead")
                homeVm.saveDivision(lead)
                // The values go on the current entry before navigate, which makes it the detail
                // screen's previous entry; with no current entry the handoff is skipped but
                // navigation still runs.
                navController.currentBackStackEntry?.savedStateHandle?.apply {
                    set("lead_menu_model", homeVm.leadMenuModel)
                    set("lead", lead)
                }
                navController.navigate(route = Screens.LeadDetailScreen.route)
            }
        }
        with(lazyListScope) {
            items(list.size, key = null, contentType = { null }) {
                val item = list[it]
                // action(item) makes a separate handler for each row that keeps that row's lead.
                LeadItem(item, homeVm, action(item))
            }
        }
    }
}
