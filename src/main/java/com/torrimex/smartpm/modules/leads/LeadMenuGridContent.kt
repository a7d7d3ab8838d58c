/*
 * Fills a lazy grid with one menu item per entry of the view model's menu list. A click stores the
 * chosen menu in the current back stack entry's saved state, then navigates to one of two screens
 * depending on the menu type.
 */
package com.torrimex.smartpm.modules.leads

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavHostController

import com.torrimex.smartpm.constants.AppConstants
import com.torrimex.smartpm.models.local_models.MenuModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.itens.MenuListItem

class LeadMenuGridContent(
    private val leadVm: LeadVM,
    private val navController: NavHostController
): (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val menuList = leadVm.menuList.value as List<MenuModel>
        scope.items(
            count = menuList.size
        ) {
            // Here it is the grid index, which feeds both position and the list lookup.
            MenuListItem(position = it, menu = menuList[it]) {
                // Inside the click callback, it is the callback's own argument, not the index, and
                // that argument's type picks the route.
                navController.currentBackStackEntry?.savedStateHandle?.apply {
                    set("search", false)
                    set("lead_menu_model", it)
                }
                // The work center menu type opens the work center dashboard
                if (it.type == AppConstants.TYPE_WORK_CENTER)
                    navController.navigate(Screens.WorkCenterDashboardScreen.route)
                else navController.navigate(Screens.SubLeadMenuScreen.route)
            }
        }
    }
}
