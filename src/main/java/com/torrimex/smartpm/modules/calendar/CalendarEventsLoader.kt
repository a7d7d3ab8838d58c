package com.torrimex.smartpm.modules.calendar

internal class CalendarEventsLoader(private val viewModel: AppointmentsVM) {
    /**
     * Queries every stored calendar event through the calendar events DAO.
     */
    suspend fun load() {
        viewModel.appDatabase.calendarEventsDao().getAllCalendarEvents()
    }
}
