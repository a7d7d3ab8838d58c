/*
 * A search callback: the exact text "click" is only logged, and any other text becomes the view
 * model's search text.
 */
package com.torrimex.smartpm.modules.work_center.work_center

import android.util.Log

class SearchActionHandler(private val vm: WorkCenterVM) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text == "click") {
            Log.e("ActionClicked", text)
        } else {
            vm.searchText.value = text
            // Refilters the list after the new text is set, passing an empty completion callback.
            vm.filterWorkCenterList { }
            Log.e("ActionClicked", "HomeScreenvhgjgjhk $text: ")
        }
    }
}
