package com.torrimex.smartpm.base

import android.util.Log
import com.torrimex.smartpm.models.sub_models.States
import kotlinx.coroutines.flow.FlowCollector

// Error handler for the states flow; the collector mirrors the catch receiver.
internal suspend fun handleStatesError(
    collector: FlowCollector<List<States>>,
    e: Throwable
) {
    // Logs the whole exception text; nothing is emitted downstream.
    Log.e("GetStatesExp", e.toString())
}
