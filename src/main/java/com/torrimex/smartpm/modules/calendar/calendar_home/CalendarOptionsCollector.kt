package com.torrimex.smartpm.modules.calendar.calendar_home

import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Collects the list of calendar options, sorts them alphabetically
 * (case-insensitive) by name, and feeds the sorted list into the observable
 * [CalendarHomeVM._calOptionsList] state. When the list is non-empty it also
 * reloads the calendar list via [CalendarHomeVM.getCalendarList].
 */
internal class CalendarOptionsCollector(
    private val viewModel: CalendarHomeVM
) : FlowCollector<List<CalendarOptions>?> {
    override suspend fun emit(value: List<CalendarOptions>?) {
        withContext(Dispatchers.Main) {
            // A null emission leaves the current options untouched.
            value?.let { options ->
                val sortedCalendarOptions = options.sortedBy {
                    // Options without a name sort as an empty string.
                    it.name?.lowercase(Locale.ROOT) ?: ""
                }

                withContext(Dispatchers.Main) {
                    // The list is refilled in place rather than replaced, so an empty input leaves
                    // it empty.
                    viewModel._calOptionsList.value.clear()
                    viewModel._calOptionsList.value.addAll(sortedCalendarOptions)
                    // An empty list still clears the options but skips reloading the calendar
                    // list.
                    if (options.isNotEmpty()) {
                        viewModel.getCalendarList(true)
                    }
                }
            }
        }
    }
}
