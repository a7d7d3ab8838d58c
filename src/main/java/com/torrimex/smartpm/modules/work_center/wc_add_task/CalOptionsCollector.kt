package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * FlowCollector implementation for collecting and updating local calendar options.
 * This class is responsible for handling emitted List of CalendarOptions objects from the local data
 * and updating the calendar options in the WcAddTaskVM accordingly.
 */
private class CalOptionsCollector(private val viewModel: WcAddTaskVM) :
    FlowCollector<List<CalendarOptions>?> {

    /**
     * Suspends the collector to handle emitted List of CalendarOptions objects from the local data.
     */
    override suspend fun emit(value: List<CalendarOptions>?) {
        // Clear and addAll run together on the main thread, so other main-thread code never sees
        // the list half rebuilt.
        withContext(Dispatchers.Main) {
            // Update the calendar options list when new data is emitted
            viewModel._calOptionsList.value.clear()
            // A null emission leaves the list empty rather than keeping the previous options.
            viewModel._calOptionsList.value.addAll(value ?: ArrayList())
        }
    }
}
