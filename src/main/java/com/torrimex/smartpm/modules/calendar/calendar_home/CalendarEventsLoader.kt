package com.torrimex.smartpm.modules.calendar.calendar_home

/**
 * Reads all stored calendar events from the database into the view model's event list.
 */
internal class CalendarEventsLoader(
    private val viewModel: CalendarHomeVM
) {
    internal suspend fun load() {
        viewModel._calendarDataList.postValue(viewModel.appDatabase.calendarEventsDao().getAllCalendarEvents())
    }
}
