package com.torrimex.smartpm.modules.work_center.dashboard

import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.torrimex.smartpm.navigation.Screens

/**
 * Tap on a task card: opens the details screen of that task, whose id is the last route segment.
 */
class WorkCenterTaskItemClick(
    private val navController: NavHostController,
    private val item: WorkTaskItem
) : (String) -> Unit {
    override fun invoke(action: String) {
        navController.navigate(Screens.WcTaskDetailsScreen.route + "/" + item.id)
    }
}
