/*
 * Logs a failure from collecting calendar options under a fixed tag; a throwable with no message
 * logs the text null.
 */
package com.torrimex.smartpm.modules.calendar

import android.util.Log
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.FlowCollector

class GridCalendarOptionsErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<List<CalendarOptions>>, e: Throwable) {
        Log.e("GetCalendarOptionsExp", e.message.toString())
    }
}
