/*
 * Logs a failure from the sub-calendar flow at error level and emits no value to the collector.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.FlowCollector

private suspend fun logSubCalendarError(
    collector: FlowCollector<List<CalendarOptions?>?>,
    e: Throwable
) {
    // A Throwable with no message is logged as the text null.
    Log.e("ERROR", e.message.toString())
}
