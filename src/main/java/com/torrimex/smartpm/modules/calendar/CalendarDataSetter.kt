/*
 * Publishes a list fixed at construction as the view model's calendar event list when invoked.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

class CalendarDataSetter(
    private val vm: GridCalendarVM,
    private val fetchedList: List<CalendarEventsLocalDB>,
) {
    suspend operator fun invoke() {
        vm._calendarDataList.value = fetchedList
    }
}
