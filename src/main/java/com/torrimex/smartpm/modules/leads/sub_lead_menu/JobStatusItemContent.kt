/*
 * Draws the job-status grid cell at index i by handing items[i], the view model and the nav
 * controller to MenuListItem; an index outside the list throws.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.JobStatuses

internal class JobStatusItemContent(
    private val items: List<JobStatuses>,
    private val vm: SubLeadMenuVM,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        MenuListItem(i, items[i], vm, navController)
    }
}
