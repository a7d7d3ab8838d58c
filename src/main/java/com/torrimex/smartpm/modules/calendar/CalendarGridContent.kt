/*
 * Fills a lazy grid with one day cell per entry of the view model's calList. When calendarDataList
 * holds an empty list, cells get no event data; otherwise each cell also receives that list. Keys
 * are null in both branches, so cells are keyed by position.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.local_models.CalendarModel
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

/**
 * Grid content that renders one cell per calendar day, passing the event list
 * to each cell unless that list is known to be empty.
 */
internal class CalendarGridContent(
    private val vm: GridCalendarVM,
    private val navController: NavHostController
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {

        // A null calendarDataList fails the == true test, so it reaches the else branch and each
        // cell gets a null event list.
        if (vm.calendarDataList.value?.isEmpty() == true) {
            val items2 = vm.calList.value as List<CalendarModel>
            scope.items(
                count = items2.size,
                key = null,
                itemContent = { index ->
                    val item = items2[index]
                    CalendarCell1(item, vm = vm, navController = navController) { }
                }
            )
        }
        else {
            val listData = vm.calendarDataList.value as List<CalendarEventsLocalDB>?
            val items1 = vm.calList.value as List<CalendarModel>
            scope.items(
                count = items1.size,
                key = null,
                itemContent = { index ->
                    val item = items1[index]
                    CalendarCell1(item, listData, vm,navController) { }
                }
            )
        }
    }
}
