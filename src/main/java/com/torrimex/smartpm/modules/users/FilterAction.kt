package com.torrimex.smartpm.modules.users

import android.util.Log
import androidx.compose.foundation.pager.PagerState

class FilterAction(private val tagUsersVM: TagUsersVM, private val pagerState: PagerState) :
    ((String) -> Unit) {
    override fun invoke(p1: String) {
        // The "click" value only logs; any other string filters the current page.
        if (p1 == "click")
            Log.e("ActionClicked", p1)
        else
            tagUsersVM.filterList(pagerState.currentPage)
    }
}
