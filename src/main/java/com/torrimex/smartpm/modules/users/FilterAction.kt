/*
 * Handles a string action: "click" is only logged at error level, and any other string asks
 * tagUsersVM to filter by the pager's current page.
 */
package com.torrimex.smartpm.modules.users

import android.util.Log
import androidx.compose.foundation.pager.PagerState

class FilterAction(private val tagUsersVM: TagUsersVM, private val pagerState: PagerState) :
    ((String) -> Unit) {
    override fun invoke(action: String) {
        if (action == "click")
            Log.e("ActionClicked", action)
        else
            tagUsersVM.filterList(pagerState.currentPage)
    }
}
