package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log

/**
 * A null message is logged as the text "null" under the tag ERROR.
 */
suspend fun logClientsFlowError(e: Throwable) {
    // Log exceptions thrown by the clients flow
    Log.e("ERROR", e.message.toString())
}
