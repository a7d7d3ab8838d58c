/*
 * Replaces the view model's calendar event list with an empty one.
 */
package com.torrimex.smartpm.modules.calendar

class CalendarDataClearer(private val vm: GridCalendarVM) {
    suspend operator fun invoke() {
        vm._calendarDataList.value = emptyList()
    }
}
