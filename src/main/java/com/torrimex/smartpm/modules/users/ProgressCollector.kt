/*
 * Relays each Boolean from a flow to an optional callback; with a null callback, the values are
 * dropped.
 */
package com.torrimex.smartpm.modules.users

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val progress:((Boolean)->Unit)?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        progress?.invoke(value)
    }
}
