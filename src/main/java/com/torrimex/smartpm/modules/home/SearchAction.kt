/*
 * Stores typed text in searchText and reruns filterListToShow(false).
 */
package com.torrimex.smartpm.modules.home

import android.util.Log

class SearchAction(
    private val homeVm: HomeVM
) : (String) -> Unit {

    override fun invoke(text: String) {
        // The literal "click" is only logged and leaves the search and filter unchanged.
        if (text == "click") {
            Log.e("ActionClicked", text)
        } else {
            homeVm.searchText.value = text
            homeVm.filterListToShow(false) {}
            Log.e("ActionClicked", "HomeScreen ${text}: ")
        }
    }
}
