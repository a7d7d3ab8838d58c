/*
 * Saves each emitted states list to model.allStatesList before emitting true on
 * statesFetchSuccess, so listeners find it set.
 */
package com.torrimex.smartpm.base

import com.torrimex.smartpm.models.sub_models.States
import kotlinx.coroutines.flow.FlowCollector

internal class StatesListCollector(
    private val model: BaseViewModel
) : FlowCollector<List<States>> {
    override suspend fun emit(value: List<States>) {
        model.allStatesList = value
        model.statesFetchSuccess.emit(true)
    }

}
