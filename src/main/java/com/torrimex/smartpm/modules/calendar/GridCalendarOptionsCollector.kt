/*
 * Takes each calendar option list from a flow and replaces the view model's options with a copy
 * sorted by name on the main thread. It then asks the view model for calendars.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.sub_models.CalendarOptions
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

 class GridCalendarOptionsCollector(private val vm: GridCalendarVM) : FlowCollector<List<CalendarOptions>?> {
     override suspend fun emit(value: List<CalendarOptions>?) {
         withContext(Dispatchers.Main) {
             // A null emission is skipped, so the current options stay as they are; names Beta,
             // alpha and null sort as null, alpha, Beta.
             value?.let { calendarOptions ->
                 // Case-insensitive by name; a missing name sorts as an empty string
                 val sortedOptions = calendarOptions.sortedBy { it.name?.lowercase(Locale.ROOT) ?: "" }

                 withContext(Dispatchers.Main) {
                     // Clearing and then adding changes the contents in place, so the holder keeps
                     // the same list object.
                     vm._calOptionsList.value.clear()
                     vm._calOptionsList.value.addAll(sortedOptions)

                     // An empty input still clears the options but requests no calendars.
                     if (calendarOptions.isNotEmpty()) {
                         vm.getCalendarList(true)
                     }
                 }
             }
         }
     }

 }
