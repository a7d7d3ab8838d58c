/*
 * Writes a calendar options error's message to the Android error log under a fixed tag.
 */
package com.torrimex.smartpm.modules.calendar

import android.util.Log

import com.torrimex.smartpm.models.sub_models.CalendarOptions

import kotlinx.coroutines.flow.FlowCollector

internal class CalendarOptionsErrorLogger {
    suspend fun log(collector: FlowCollector<List<CalendarOptions>>, e: Throwable) {
        // A null message is logged as the text null.
        Log.e("GetCalendarOptionsExp", e.message.toString())
    }
}
