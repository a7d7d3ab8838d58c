/*
 * Feeds connectivity status changes into the view model's internet flag while collection runs.
 */
package com.torrimex.smartpm.modules.calendar

internal class ConnectivityWatcher(private val viewModel: AppointmentsVM) {
    suspend fun watch() {
        viewModel.connectivityObserver.observe()
            .collect(InternetAvailabilityCollector(viewModel))
    }
}
