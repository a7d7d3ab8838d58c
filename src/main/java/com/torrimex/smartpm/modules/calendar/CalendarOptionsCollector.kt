/*
 * Receives calendar option lists, sorts them by lowercase name and swaps them into the view
 * model's options list on the main thread, then asks for the calendar list when options exist.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.sub_models.CalendarOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class CalendarOptionsCollector(
    private val viewModel: AppointmentsVM,
) : FlowCollector<List<CalendarOptions>?> {
    override suspend fun emit(calOptions: List<CalendarOptions>?) {
        withContext(Dispatchers.Main) {
            // A null emission changes nothing; options with a null name sort as an empty string,
            // so they come first.
            calOptions?.let { calendarOptions ->
                val sortedCalendarOptions = calendarOptions.sortedBy { it.name?.lowercase() ?: "" }

                withContext(Dispatchers.Main) {
                    // Clearing then adding fills the existing list in place instead of assigning a
                    // new one.
                    viewModel._calOptionsList.value.clear()
                    viewModel._calOptionsList.value.addAll(sortedCalendarOptions)
                    // Checks the input list; an empty one still clears the options but skips
                    // getCalendarList.
                    if (calendarOptions.isNotEmpty()) {
                        viewModel.getCalendarList(true)
                    }
                }
            }
        }
    }
}
