/*
 * Forwards each emitted Boolean to the callback. When the callback is null, values are silently
 * dropped.
 */
package com.torrimex.smartpm.modules.settings

import kotlinx.coroutines.flow.FlowCollector

internal class MessageProgressCollector(
    private val onMessageProgress: ((Boolean) -> Unit)?,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onMessageProgress?.invoke(value)
    }

}
