/*
 * Bridges ConnectivityManager callbacks into a flow. Each collection builds its own callback,
 * seeds the channel with the active-network state, registers for the default network and then
 * suspends in awaitClose until it is cancelled. distinctUntilChanged passes a status on only when
 * it differs from the previous one, so Available followed by Available reaches the collector once.
 */
package com.torrimex.smartpm.utils.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * ConnectivityObserver backed by ConnectivityManager's default-network callback.
 */
class NetworkConnectivityObserver(
    context: Context
) : ConnectivityObserver {

    /**
     * Looked up once and shared by every flow this observer returns.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectivityObserver.Status> {
        return callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // trySend does not suspend, which suits a callback that runs outside any
                    // coroutine. A send after the channel has closed fails and is dropped.
                    trySend(ConnectivityObserver.Status.Available)
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    trySend(ConnectivityObserver.Status.Losing)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    trySend(ConnectivityObserver.Status.Lost)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    trySend(ConnectivityObserver.Status.Unavailable)
                }
            }

            // The current state goes first: with no network at all the callback sends nothing, and
            // when it does report onAvailable at once, distinctUntilChanged drops the repeat.
            trySend(
                if (connectivityManager.activeNetwork == null) ConnectivityObserver.Status.Unavailable
                else ConnectivityObserver.Status.Available
            )
            connectivityManager.registerDefaultNetworkCallback(callback)
            // Keeps the producer open until the collector cancels; the unregister below then stops
            // further callbacks for this collection.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }.distinctUntilChanged()
    }
}
