/*
 * Fills a lazy grid with one CalendarCell for each entry of the view model's calList, and is
 * invoked with the grid scope as the grid's content lambda. Which cell variant is built depends on
 * calendarDataList: an empty list gives cells without event data and CalendarEventsLoadedAction,
 * while otherwise the list is passed along with CalendarEventsRefreshedAction.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.navigation.NavHostController

internal class CalendarGridContent(
    val vm: CalendarHomeVM,
    private val navController: NavHostController
) :
    (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Without loaded events the cells only show the days.
        if (vm.calendarDataList.value?.isEmpty() == true) {
            grid.itemsIndexed(vm.calList.value) { _, data ->
                CalendarCell(
                    item = data,
                    vm = vm,
                    navController = navController,
                    onAction = CalendarEventsLoadedAction
                )
            }
        } else {
            // A null calendarDataList also reaches this branch, because `null == true` is false,
            // so the cells can receive a null list.
            val data = vm.calendarDataList.value
            grid.itemsIndexed(vm.calList.value) { _, m ->
                CalendarCell(
                    item = m,
                    list = data,
                    vm = vm,
                    navController = navController,
                    onAction = CalendarEventsRefreshedAction
                )
            }
        }

    }
}
