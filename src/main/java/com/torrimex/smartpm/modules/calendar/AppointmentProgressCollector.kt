package com.torrimex.smartpm.modules.calendar

import kotlinx.coroutines.flow.FlowCollector

// Forwards every progress value to the optional callback.
class AppointmentProgressCollector(
    private val progress: ((Boolean) -> Unit)?
) : FlowCollector<Boolean> {
    /**
     * A null callback drops every value; nothing is buffered for later.
     */
    override suspend fun emit(value: Boolean) {
        progress?.invoke(value)
    }
}
