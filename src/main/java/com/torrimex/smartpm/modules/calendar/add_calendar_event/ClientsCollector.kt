/*
 * Collects lead lists from a flow, sorts them, and publishes the result to the view model's
 * clients state on the main thread.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.models.sub_models.LeadModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ClientsCollector(private val viewModel: AddEventVM) : FlowCollector<List<LeadModel>> {
    override suspend fun emit(value: List<LeadModel>) {
        // Leads with a null first name sort as empty text, so they come first.
        val clients = value.sortedBy { it.firstname?.lowercase() ?: "" }
        // Switch to the main thread to publish the sorted clients
        withContext(Dispatchers.Main) {
            viewModel._clients.value = clients
        }
    }
}
