/*
 * Handles a text event: "click" is only logged, while any other text becomes the search text and
 * refilters the list, ignoring the filter's result.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import android.util.Log

internal class ActionHandler(private val vm: SubLeadMenuVM) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it == "click") {
            Log.e("ActionClicked", it)
        } else {
            vm.searchText.value = it
            vm.filterListToShow(isFilterYearAndDivision = false, onResult = LeadsNoOpHandler)
        }
    }
}
