/*
 * Builds the same rows as WorkCenterLazyItems: each work center from the view model becomes a task
 * item that opens its task details when tapped.
 */
package com.torrimex.smartpm.modules.work_center.work_center

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

class WorkCenterLazyItemsSecond(
    private val vm: WorkCenterVM,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Reads the list value once per invoke, sorts by descending integer id (ids "5", "12" give
        // 12, 5), and leaves index unused.
        lazyColumn.itemsIndexed(vm.workCenterList.value.sortedByDescending { it.id.toInt() }) { index, item ->
            WorkCenterTaskItem(item) {
                // The destination is the details route, a slash, then the item's id.
                navController.navigate(Screens.WcTaskDetailsScreen.route + "/" + item.id)
            }
        }
    }
}
