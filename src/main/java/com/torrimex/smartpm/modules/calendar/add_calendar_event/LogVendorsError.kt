/*
 * Logs a failure from the vendors flow under the ERROR tag and sends no value to the collector.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log
import com.torrimex.smartpm.models.sub_models.Vendor
import kotlinx.coroutines.flow.FlowCollector

private suspend fun logVendorsError(
    collector: FlowCollector<List<Vendor>>,
    e: Throwable
) {
    Log.e("ERROR", e.message.toString())
}
