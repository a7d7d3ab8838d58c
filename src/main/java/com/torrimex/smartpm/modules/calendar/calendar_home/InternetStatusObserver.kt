/*
 * Mirrors each connectivity status from the view model's observer into the internetAvailable flag,
 * updating it once per emitted value.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes [ConnectivityObserver] status changes and updates
 * [CalendarHomeVM.internetAvailable] accordingly.
 */
internal class InternetStatusObserver(
    private val viewModel: CalendarHomeVM
) {
    /**
     * Suspends until the status flow completes, fails or the calling coroutine is cancelled.
     */
    internal suspend fun observe() {
        viewModel.connectivityObserver.observe().collect(
            object : FlowCollector<ConnectivityObserver.Status> {
                override suspend fun emit(value: ConnectivityObserver.Status) {
                    // Only Available yields true; every other status sets the flag to false.
                    if (value == ConnectivityObserver.Status.Available) {
                        viewModel.internetAvailable.value = true
                    } else {
                        viewModel.internetAvailable.value = false
                    }
                }
            }
        )
    }
}
