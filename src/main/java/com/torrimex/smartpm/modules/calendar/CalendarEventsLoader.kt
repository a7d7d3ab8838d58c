package com.torrimex.smartpm.modules.calendar

internal class CalendarEventsLoader(private val viewModel: AppointmentsVM) {
    /**
     * Queries every stored calendar event through the calendar events DAO and posts them to the
     * view model's event list.
     */
    suspend fun load() {
        viewModel._calendarDataList.postValue(viewModel.appDatabase.calendarEventsDao().getAllCalendarEvents())
    }
}
