/*
 * Forwards each emitted progress Boolean to the optional callback; a null callback ignores the
 * values.
 */
package com.torrimex.smartpm.modules.settings

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val onProgress: ((Boolean) -> Unit)?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onProgress?.invoke(value)
    }
}
