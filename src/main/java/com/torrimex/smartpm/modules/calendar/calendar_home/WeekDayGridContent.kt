/*
 * Fills a lazy grid with one cell per week day. Key and span are passed as null, so the grid uses
 * its default keys and single-cell spans.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.foundation.lazy.grid.LazyGridScope

class WeekDayGridContent(private val vm: CalendarHomeVM) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The list is read once, so the count and the lookup for each cell use the same list.
        val weekDays = vm.weekDaysList.value
        lazyGridScope.items(
            count = weekDays.size,
            key = null,
            span = null,
            contentType = WeekDayItemContentType(weekDays),
            itemContent = { index -> WeekDayCell(weekDays[index], NoopStringAction) })
    }
}
