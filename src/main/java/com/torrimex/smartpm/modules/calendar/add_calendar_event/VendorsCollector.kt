/*
 * Sorts each emitted vendor list by lowercase name and publishes it to the view model on the main
 * thread.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.models.sub_models.Vendor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private class VendorsCollector(
    private val vm: AddEventVM
) : FlowCollector<List<Vendor>> {
    override suspend fun emit(value: List<Vendor>) {
        val sorted = value.sortedBy {
            it.name?.lowercase() ?: ""
        }
        // Sorting runs in the caller's context, and only this assignment switches to Main.
        withContext(Dispatchers.Main) { vm._vendors.value = sorted }
    }

}
