/*
 * Mirrors each connectivity status into the view model's internet flag while the flow is being
 * collected.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.utils.internet.ConnectivityObserver

class ConnectivityStatusObserver(private val vm: GridCalendarVM) {
    suspend operator fun invoke() {
        vm.connectivityObserver.observe().collect { status ->
            when (status) {
                // Only Available counts as online; every other status writes false.
                ConnectivityObserver.Status.Available -> vm.internetAvailable.value = true
                else -> vm.internetAvailable.value = false
            }
        }
    }
}
