/*
 * Fills a lazy list with one WorkCenterTaskItem per work center entry, sorted by id, each with a
 * click handler built from the controller and item.
 */
package com.torrimex.smartpm.modules.work_center.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.work_center.work_center.WorkCenterTaskItem

class WorkCenterTaskListContent(
    private val vm: WorkCenterDashboardVM,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Highest numeric task id first
        val list = vm.workCenterList.value.sortedByDescending { it.id.toInt() }
        // The index is unused, and each row's handler is created for its own item.
        scope.itemsIndexed(list) { _, item ->
            WorkCenterTaskItem(item, WorkCenterTaskItemClick(navController, item))
        }
    }
}
