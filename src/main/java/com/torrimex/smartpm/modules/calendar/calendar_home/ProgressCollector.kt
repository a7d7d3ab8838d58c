/*
 * Passes each emitted progress flag to the callback, or drops the flag when no callback is set.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val progress: ((Boolean) -> Unit)?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        progress?.invoke(value)
    }
}
