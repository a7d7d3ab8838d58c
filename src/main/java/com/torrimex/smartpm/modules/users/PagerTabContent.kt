/*
 * Renders the screen of the tabRowItems entry at the pager's current page. The current page must
 * be below the list size, or the lookup throws.
 */
package com.torrimex.smartpm.modules.users

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerScope.PagerTabContent(tagUsersVM: TagUsersVM, pagerState: PagerState) {
    val list = tagUsersVM.tabRowItems

    list[pagerState.currentPage].screen()
}
