package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.util.Log
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for failures during calendar options retrieval.
 * This handler logs the error message.
 */
private class CalendarOptionsErrorHandler {

    /**
     * Suspends the error handler to log the retrieval error.
     */
    suspend operator fun invoke(collector: FlowCollector<List<CalendarOptions>>, e: Throwable) {
        // Only the message is logged and nothing is emitted to the collector, so no fallback list
        // reaches downstream. A null message logs as "null".
        Log.e("GetCalendarOptionsExp", "${e.message}")
    }
}
