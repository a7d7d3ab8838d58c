/*
 * Handles the forward button of the step pager. In a coroutine it checks the current step, then
 * either moves to the next step or, on the last step, submits the work. Advancing first updates
 * the shared sub-task list and current page on the view model and then scrolls the pager, so the
 * list shows which steps are completed and which is in progress.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.util.Log

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextPageAction(
    private val coroutineScope: CoroutineScope,
    private val vm: WcAddTaskVM,
    private val pagerState: PagerState
) : Function0<Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        coroutineScope.launch {
            // Only move on or submit when the current page is valid
            if (vm.isCurrentPageValid()) {
                // With five sub-tasks, pages 0 to 3 advance, and page 4 (size - 1) falls through
                // to submission.
                if (vm.currentPage.value < vm.subTaskList.value.size - 1) {
                    // Mark the finished step completed and no longer in progress before the next one
                    // goes on.
                    vm._subTaskList.value[vm.currentPage.value] =
                        vm._subTaskList.value[vm.currentPage.value].copy(completed = true, isGoingOn = false)
                    // The page is increased before the next entry is marked, so the index on the
                    // following line points at the step now in progress.
                    vm.currentPage.value += 1
                    vm._subTaskList.value[vm.currentPage.value] =
                        vm._subTaskList.value[vm.currentPage.value].copy(isGoingOn = true)
                    pagerState.animateScrollToPage(vm.currentPage.value)
                } else {
                    // A workPurpose of exactly "Edit" updates the existing work; any other value
                    // adds new work.
                    if (vm.workPurpose == "Edit")
                        vm.updateApiImpl()
                    else vm.callAddworkApi()
                }
            } else {
                Log.e("Validation", "Task Name or Short Name is empty.")
            }
        }
    }
}
