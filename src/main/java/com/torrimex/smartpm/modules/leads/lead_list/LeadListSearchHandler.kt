/*
 * Handles search input by storing the query and refiltering the lead list, except for click
 * events.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import android.util.Log

class LeadListSearchHandler(
    private val leadListVm: LeadListVM,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // "click" signals an action button press, not search text
        if (query == "click") Log.e(
            "ActionClicked",
            query
        ) else {
            leadListVm.searchText.value = query
            // The first argument is true when the query is empty or the screen was not opened from
            // search; for example, fromSearch true with "ab" gives false.
            leadListVm.filterListToShow(query.isEmpty() || !leadListVm.fromSearch,leadListVm.leadMenuModel.type,LeadListResultsNoop)
        }
    }
}
