package com.torrimex.smartpm.modules.calendar.calendar_home

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

/**
 * Replaces the observable calendar data list with a freshly loaded list.
 */
internal class CalendarDataUpdater(
    private val viewModel: CalendarHomeVM,
    private val fetchedList: List<CalendarEventsLocalDB>
) {
    internal fun update() {
        // The fetched list is assigned directly, replacing earlier data rather than merging with
        // it.
        viewModel._calendarDataList.value = fetchedList
    }
}
