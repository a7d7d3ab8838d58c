/*
 * Collects screen argument events. For each one it reads the search flag and menu model left by
 * the previous screen, stores them on the view model, then calls afterArgsReceived.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import android.util.Log
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.local_models.MenuModel
import kotlinx.coroutines.flow.FlowCollector

class LeadListScreenArgsCollector(
    private val navController: NavHostController,
    private val leadListVm: LeadListVM,
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.e("LeadListScreenArgs", "screen arguments received")
        navController.previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            leadListVm.apply {
                // Missing entries fall back to false and an empty MenuModel; with no previous
                // entry both fields keep their current values.
                fromSearch = savedStateHandle["search"] ?: false
                leadMenuModel = savedStateHandle["lead_menu_model"] ?: MenuModel()
            }
        }
        // Runs even when no previous entry exists, and only after the fields are set.
        leadListVm.afterArgsReceived()
    }
}
