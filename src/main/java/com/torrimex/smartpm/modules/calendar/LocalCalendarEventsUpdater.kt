/*
 * Replaces the view model's calendar event list with the list given at construction, assigning it
 * directly as the new value.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

/**
 * Sets the local calendar events list.
 */
internal class LocalCalendarEventsUpdater(
    private val viewModel: AppointmentsVM,
    private val fetchedList: List<CalendarEventsLocalDB>,
) {
    suspend fun update() {
        viewModel._calendarDataList.value = fetchedList
    }
}
