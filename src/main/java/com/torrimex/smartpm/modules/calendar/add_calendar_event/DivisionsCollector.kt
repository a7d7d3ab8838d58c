/*
 * Stores each emitted division list on the view model, replacing the previous one.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.models.sub_models.DivisionId
import kotlinx.coroutines.flow.FlowCollector

private class DivisionsCollector(
    private val vm: AddEventVM
) : FlowCollector<List<DivisionId>> {
    override suspend fun emit(list: List<DivisionId>) {
        // Written on the collecting coroutine's own dispatcher, with no switch to Main.
        vm.divisionsList = list as ArrayList<DivisionId>
    }
}
