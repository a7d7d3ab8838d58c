/*
 * A tab click action: it starts an animated scroll to its index in coroutineScope and, without
 * waiting, tells tagUsersVM that tab was selected.
 */
package com.torrimex.smartpm.modules.users

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class TabSelectAction(
    private val coroutineScope: CoroutineScope,
    private val tagUsersVM: TagUsersVM,
    private val index: Int,
    private val pagerState: PagerState,
) : (() -> Unit) {
    override fun invoke() {

        // launch returns at once, so selectTab runs before the scroll animation finishes.
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
        tagUsersVM.selectTab(index)

    }
}
