/*
 * Passes every emitted Boolean to the optional callback. When the callback is null, emissions are
 * consumed and dropped.
 */
package com.torrimex.smartpm.modules.calendar

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val progress: ((Boolean) -> Unit)?) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		progress?.invoke(value)
	}
}
