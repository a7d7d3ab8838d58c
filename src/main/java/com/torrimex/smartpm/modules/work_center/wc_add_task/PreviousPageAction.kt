package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviousPageAction(
    private val vm: WcAddTaskVM,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : Function0<Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        // On page 0 there is nothing to go back to.
        if (vm.currentPage.value > 0) {
            // The step being left is no longer in progress; the previous one goes on again and
            // loses its completed mark so it has to pass again.
            vm._subTaskList.value[vm.currentPage.value] =
                vm._subTaskList.value[vm.currentPage.value].copy(isGoingOn = false)
            vm.currentPage.value -= 1
            vm._subTaskList.value[vm.currentPage.value] =
                vm._subTaskList.value[vm.currentPage.value].copy(completed = false, isGoingOn = true)
            // The pager scroll is launched after currentPage is updated, so it animates to the new
            // value.
            coroutineScope.launch {
                pagerState.animateScrollToPage(vm.currentPage.value)
            }
        }
    }
}
