/*
 * Fills a lazy grid with one BoxItem per home label, passing its index, its label, a tile color
 * and the nav controller.
 */
package com.torrimex.smartpm.modules.home

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import com.torrimex.smartpm.utils.setCompanyColor

class HomeItemsGrid(
    private val homeItems: Array<String>,
    private val homeVm: HomeVM,
    private val navController: NavHostController
) : (LazyGridScope) -> Unit {

    /**
     * Only the exact labels "CLIENTS/JOBS" and "CALENDAR" collect defDivision, so only those tiles
     * recompose when the default division changes.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        val items = homeItems
        // Clients/jobs and calendar tiles use the default division's color
        val content: @Composable (Int, String) -> Unit = { index: Int, item: String ->
            val color =
                if (item == "CLIENTS/JOBS" || item == "CALENDAR") homeVm.defDivision.collectAsState().value.settings_color.setCompanyColor() else MaterialTheme.colors.secondary
            BoxItem(index, item, color, navController)
        }

        with(lazyGridScope) {
            // With a null key, Compose identifies cells by position, so reordering homeItems gives
            // tiles new identities.
            items(items.size, key = null, contentType = { null }) {
                content(it, items[it])
            }
        }
    }
}
