/*
 * Emits one Tab for each tabRowItems entry and marks as selected the one whose index matches the
 * pager's current page. TabSelectAction handles clicks and TabTitle draws the label.
 */
package com.torrimex.smartpm.modules.users

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TagTabs(
    tagUsersVM: TagUsersVM,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // The same index links tab, page and item, so the order of tabRowItems must match the pager
    // pages.
    tagUsersVM.tabRowItems.forEachIndexed { index, item ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = TabSelectAction(coroutineScope, tagUsersVM, index, pagerState),
            text = {
                TabTitle(item)
            },
        )
    }
}
