/*
 * Sorts each emitted list of event pre-fills by name and publishes it to the view model on the
 * main thread.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.models.sub_models.EventPreFill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private class PreFillCollector(
    private val vm: AddEventVM
) : FlowCollector<List<EventPreFill>> {
    override suspend fun emit(value: List<EventPreFill>) {
        // The sort ignores case, and a null name becomes empty so it sorts first, e.g. null,
        // alpha, Beta.
        val sorted = value.sortedBy {
            it.name?.lowercase() ?: ""
        }
        withContext(Dispatchers.Main) { vm._eventPreFills.value = sorted }
    }

}
