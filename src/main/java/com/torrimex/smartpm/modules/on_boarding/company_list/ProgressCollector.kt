/*
 * Forwards each emitted progress flag to the callback; a null callback drops it.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val progress: ((Boolean) -> Unit)?) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        progress?.invoke(value)
    }
}
