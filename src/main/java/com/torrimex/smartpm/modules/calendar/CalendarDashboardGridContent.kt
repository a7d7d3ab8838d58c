/*
 * Builds the dashboard grid as a function handed to a lazy grid, adding one cell per entry in
 * homeItems and drawing each with BoxItem. Cells named Production, Grid or Appointments take their
 * background from the settings color of the view model's default division, and any other name gets
 * the theme's secondary color.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController

import com.torrimex.smartpm.utils.setCompanyColor

data class CalendarDashboardGridContent(
    private val homeItems: Array<String>,
    private val calendarDashboardVM: CalendarDashboardVM,
    private val navController: NavHostController
) : (LazyGridScope) -> Unit {

    override fun invoke(p1: LazyGridScope) {
        p1.apply {
           items(
                count = homeItems.count(),
                itemContent = { index ->
                    val moduleName = homeItems[index]
                    // Calendar modules use the default division's color
                    val backgroundColor = when (moduleName) {
                        "Production", "Grid", "Appointments" -> {
                            // Collecting inside the item composable re-renders these cells when
                            // the default division changes.
                            val divisionId = calendarDashboardVM.defDivision.collectAsState()
                            val color = divisionId.value.settings_color.setCompanyColor()
                            color
                        }
                        else -> MaterialTheme.colors.secondary
                    }
                    BoxItem(index, moduleName, backgroundColor, navController = navController)
                })
        }
    }
}
