/*
 * Builds lazy grid content: each call adds one MenuListItem per menu entry, and clicking an entry
 * navigates to the work center screen with its title.
 */
package com.torrimex.smartpm.modules.work_center.dashboard

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.itens.MenuListItem

class WorkCenterMenuGridContent(
    private val vm: WorkCenterDashboardVM,
    private val navController: NavHostController
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Takes the menu list's value at the moment this content is built.
        val menuList = vm.menuList.value
        scope.itemsIndexed(menuList) { index, model ->
            MenuListItem(index, model) {
                navController.navigate(Screens.WorkCenterScreen.route + "/" + model.title)
            }
        }
    }
}
