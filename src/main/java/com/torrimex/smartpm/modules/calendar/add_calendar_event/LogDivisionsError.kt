/*
 * Logs a failure from the divisions flow under the GetDivisionsExp tag and emits nothing to the
 * collector.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log
import com.torrimex.smartpm.models.sub_models.DivisionId
import kotlinx.coroutines.flow.FlowCollector

private suspend fun logDivisionsError(collector: FlowCollector<List<DivisionId>>, e: Throwable) {
    Log.e("GetDivisionsExp", "$e")
}
