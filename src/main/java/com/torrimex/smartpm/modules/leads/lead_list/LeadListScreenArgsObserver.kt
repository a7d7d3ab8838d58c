/*
 * Feeds every argument event from the view model into the collector, suspending for as long as
 * collection lasts.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import androidx.navigation.NavHostController

class LeadListScreenArgsObserver(
    private val leadListVm: LeadListVM,
    private val navController: NavHostController,
) {
    suspend fun observe() {
        leadListVm.getArgsEvents.collect(LeadListScreenArgsCollector(navController,leadListVm))
    }
}
