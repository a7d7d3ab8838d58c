/*
 * Takes search input: the literal "click" is only logged, and any other text becomes the search
 * text and re-filters the list.
 */
package com.torrimex.smartpm.modules.leads

import android.util.Log

class LeadSearchHandler(
    private val leadVm: LeadVM
): (String) -> Unit {
    override fun invoke(query: String) {
        if (query == "click") Log.e("ActionClicked", query)
        else {
            this.leadVm.searchText.value = query
            // The filter is called with false and an empty callback.
            this.leadVm.filterListToShow(false) { }
        }
    }
}
