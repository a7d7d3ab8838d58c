/*
 * Copies each emitted connectivity status into the view model's internetAvailable flag, so the
 * latest status wins.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.utils.internet.ConnectivityObserver.Status
import kotlinx.coroutines.flow.FlowCollector

internal class InternetStatusCollector(private val vm: AddEventVM) : FlowCollector<Status> {
    override suspend fun emit(status: Status) {
        // Only Available gives true, and any other Status value gives false.
        when (status) {
            Status.Available -> vm.internetAvailable.value = true
            else -> vm.internetAvailable.value = false
        }
    }
}
