/*
 * Reads all stored calendar events and posts them to the view model.
 */
package com.torrimex.smartpm.modules.calendar

class GridCalendarEventsLoader(private val vm: GridCalendarVM) {
    suspend operator fun invoke() {
        vm._calendarDataList.postValue(vm.appDatabase.calendarEventsDao().getAllCalendarEvents())
    }
}
