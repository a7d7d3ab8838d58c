package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for collecting and updating connectivity status.
 * This class is responsible for handling emitted connectivity status from the connectivity observer
 * and updating the internetAvailable status in the WcAddTaskVM accordingly.
 */
internal class ConnectivityStatusCollector(private val viewModel: WcAddTaskVM) :
    FlowCollector<ConnectivityObserver.Status> {

    /**
     * Suspends the collector to handle emitted connectivity status.
     */
    override suspend fun emit(value: ConnectivityObserver.Status) {
        // Any status other than Available, including statuses added later, counts as offline.
        // internetAvailable is true only for Available.
        when (value) {
            ConnectivityObserver.Status.Available -> {
                viewModel.internetAvailable.value = true // Update the internetAvailable status when connectivity is available.
            }

            else -> {
                viewModel.internetAvailable.value = false // Update the internetAvailable status when connectivity is not available.
            }
        }
    }
}
