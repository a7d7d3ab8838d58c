/*
 * Maps each connectivity status to the view model's internet flag, setting true only for Available
 * and false for every other status.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.utils.internet.ConnectivityObserver

import kotlinx.coroutines.flow.FlowCollector

internal class InternetAvailabilityCollector(
    private val viewModel: AppointmentsVM,
) : FlowCollector<ConnectivityObserver.Status> {
    override suspend fun emit(status: ConnectivityObserver.Status) {
        when (status) {
            ConnectivityObserver.Status.Available -> {
                viewModel.internetAvailable.value = true
            }
            else -> {
                viewModel.internetAvailable.value = false
            }
        }
    }
}
