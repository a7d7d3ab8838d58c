/*
 * Sorts each emitted sub-calendar list by name, drops null entries and publishes the result to the
 * view model on Main.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private class SubCalendarCollector(
    private val vm: AddEventVM
) : FlowCollector<List<CalendarOptions?>?> {
    override suspend fun emit(list: List<CalendarOptions?>?) {
        // Null entries and null names both sort as an empty key, so they land ahead of named
        // options before nulls are filtered out.
        val sorted = list?.sortedBy {
            it?.name?.lowercase() ?: ""
        }
        withContext(Dispatchers.Main) { vm._subCalendar.value = sorted!!.filterNotNull() }
    }

}
