package com.torrimex.smartpm.modules.calendar.calendar_home

/**
 * Reads all stored calendar events from the database; the result is not used.
 */
internal class CalendarEventsLoader(
    private val viewModel: CalendarHomeVM
) {
    internal suspend fun load() {
        // The returned events are discarded; only the query itself runs.
        viewModel.appDatabase.calendarEventsDao().getAllCalendarEvents()
    }
}
