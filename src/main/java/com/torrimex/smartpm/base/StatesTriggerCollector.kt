/*
 * Calls model.getStates() for each true emission; false values are ignored.
 */
package com.torrimex.smartpm.base

import kotlinx.coroutines.flow.FlowCollector

internal class StatesTriggerCollector(private val model: BaseViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) model.getStates()
    }

}
