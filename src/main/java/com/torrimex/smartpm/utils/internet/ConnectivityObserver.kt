package com.torrimex.smartpm.utils.internet

import kotlinx.coroutines.flow.Flow

/**
 * Reports changes of the device's default network as a stream of [Status] values.
 */
interface ConnectivityObserver {

    /**
     * Cold flow: every collector registers its own network callback, which is removed again when
     * the collector is cancelled.
     */
    fun observe(): Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost
    }
}
