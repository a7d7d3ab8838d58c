/*
 * Empties the view model's calendar event list by assigning an empty list.
 */
package com.torrimex.smartpm.modules.calendar

internal class CalendarEventsClearer(private val viewModel: AppointmentsVM) {
    suspend fun clear() {
        viewModel._calendarDataList.value = listOf()
    }
}
