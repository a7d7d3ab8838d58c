/*
 * Fills a lazy grid with one week-day cell per string in the view model's weekDaysList, in list
 * order.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Grid content that renders one cell per week day name.
 */
internal class WeekDaysGridContent(
    private val vm: GridCalendarVM
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val items = vm.weekDaysList.value as List<String>
        // A null key keys each cell by its position in the grid.
        scope.items(
            count = items.size,
            key = null,
            itemContent = { index ->
                val item = items[index]
                WeekDayCell1(item) { }
            }
        )
    }
}
