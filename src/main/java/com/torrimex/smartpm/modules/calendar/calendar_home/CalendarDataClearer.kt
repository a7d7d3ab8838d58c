package com.torrimex.smartpm.modules.calendar.calendar_home

/**
 * Resets the view model's calendar data list to an empty list.
 */
internal class CalendarDataClearer(
    private val viewModel: CalendarHomeVM
) {
    internal fun clear() {
        // Assigns a new empty list instead of clearing the current one in place.
        viewModel._calendarDataList.value = emptyList()
    }
}
