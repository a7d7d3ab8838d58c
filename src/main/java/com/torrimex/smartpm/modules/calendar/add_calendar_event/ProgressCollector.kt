/*
 * Flow collector that hands each emitted Boolean to the optional onProgress callback. When the
 * callback is null, values are dropped.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
    private val onProgress: ((Boolean) -> Unit)?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onProgress?.invoke(value)
    }
}
