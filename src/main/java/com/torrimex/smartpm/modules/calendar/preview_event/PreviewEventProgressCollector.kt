/*
 * Forwards each emitted progress value to the optional callback; with no callback, values are
 * dropped.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import kotlinx.coroutines.flow.FlowCollector

internal class PreviewEventProgressCollector(
    private val progress: ((Boolean) -> Unit)?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        this.progress?.invoke(value)
    }
}
