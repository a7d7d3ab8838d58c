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
            // Collapse the step being left, then expand the previous one and clear its success so
            // it has to pass again.
            vm._subTaskList.value[vm.currentPage.value] =
                vm._subTaskList.value[vm.currentPage.value].copy(expanded = false)
            vm.currentPage.value -= 1
            vm._subTaskList.value[vm.currentPage.value] =
                vm._subTaskList.value[vm.currentPage.value].copy(success = false, expanded = true)
            // The pager scroll is launched after currentPage is updated, so it animates to the new
            // value.
            coroutineScope.launch {
                pagerState.animateScrollToPage(vm.currentPage.value)
            }
        }
    }
}
