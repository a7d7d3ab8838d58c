/*
 * Reads weekDaysList once and adds one lazy grid item per entry, each drawn as a WeekDayCell whose
 * handler does nothing.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope

// Fills the grid with one cell per week day name.
class WeekDayGridContent(
    private val vm: AppointmentsVM
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        val weekDaysList = vm.weekDaysList.value
        lazyGridScope.items(
            weekDaysList.size,
            null,
            null,
            {
                // The looked-up value is discarded, and returning null gives every cell the same
                // content type.
                weekDaysList[it]

                null
            },
            {
                WeekDayCell(weekDaysList[it], NoOpStringHandler)
            }
        )
    }
}
