/*
 * Maps connectivity events from connectivityObserver onto the shared LeadRepository flags and this
 * view model's wasInternetLost. It suspends for as long as the status flow keeps emitting.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.utils.internet.ConnectivityObserver

suspend fun AddEventVM.observeConnectivityStatus() {

    connectivityObserver.observe().collect {
        when (it) {
            ConnectivityObserver.Status.Available -> {
                // Available clears the pending-on-click flag. After a loss seen while not saving,
                // it also resets wasInternetLost to false and clears isInground.
                if (LeadRepository.ensureLongTaskOnClick) {
                    LeadRepository.ensureLongTaskOnClick = false
                }
                if (LeadRepository.isInground) {
                    wasInternetLost = !LeadRepository.isInground
                    LeadRepository.isInground = false
                }
            }

            // Unavailable changes no state.
            ConnectivityObserver.Status.Unavailable -> {

            }

            ConnectivityObserver.Status.Losing -> {

                // With no save in progress, isInground is set. During a save,
                // ensureLongTaskOnClick is set instead.
                if (!saveBtnClicked) {
                    logE("onInterNetLost: if  ${!saveBtnClicked}")
                    if (LeadRepository.isInground) {
                        logE("onInterNetLost: if")
                        LeadRepository.ensureLongTaskOnClick = false

                    }
                    logE("onInterNetLost: if else")

                    LeadRepository.isInground = true
                } else {
                    LeadRepository.ensureLongTaskOnClick = true
                }

            }

            ConnectivityObserver.Status.Lost -> {
                wasInternetLost = true

            }
        }
    }
}
