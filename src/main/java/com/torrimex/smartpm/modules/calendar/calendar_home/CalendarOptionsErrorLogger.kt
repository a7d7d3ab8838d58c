package com.torrimex.smartpm.modules.calendar.calendar_home

import android.util.Log
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the message of an error raised while collecting the calendar options.
 */
internal class CalendarOptionsErrorLogger {
    internal suspend operator fun invoke(
        collector: FlowCollector<List<CalendarOptions>>,
        e: Throwable
    ) {
        // A null message is logged as the literal text "null", and nothing is emitted to the
        // collector.
        Log.e("GetCalendarOptionsExp", e.message.toString())
    }
}
