package com.torrimex.smartpm.modules.work_center.wc_add_task

/**
 * Responsible for observing connectivity changes and collecting connectivity status.
 * It uses a FlowCollector to handle connectivity change events emitted from the connectivity observer.
 */
private class ConnectivityObserving(private val viewModel: WcAddTaskVM) {

    /**
     * collect does not return until the observe() flow completes, so this suspends for as long as
     * observation lasts.
     */
    suspend fun collectStatus() {
        viewModel.connectivityObserver.observe().collect(ConnectivityStatusCollector(viewModel))
    }

}
