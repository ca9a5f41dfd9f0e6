/*
 * Turns Android connectivity callbacks into a replayed NetworkStatus event stream. The system
 * callback is registered only while the shared flow has subscribers. A coroutine in the activity's
 * scope watches the subscription count, registers the callback on the first subscriber and
 * unregisters it at zero. Each event re-reads the active network rather than using the callback's
 * argument.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.ui.EventSource
import com.yandex.passport.sloth.ui.NetworkStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class SlothNetworkStatus(
    private val activity: Activity,
    private val coroutineScopes: CoroutineScopes
) : EventSource {
    /**
     * replay = 1 hands each new subscriber the latest status at once.
     */
    private val connectivityEvents = MutableSharedFlow<NetworkStatus>(replay = 1)
    private val networkCallback = ConnectivityCallback()
    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest = NetworkRequest.Builder().build()
    override val events: SharedFlow<NetworkStatus> = connectivityEvents.asSharedFlow()

    init {
        // The network callback is registered only while the status flow has subscribers.
        val subscriptionCount = connectivityEvents.subscriptionCount
        coroutineScopes.getScope(activity).launch {
            // Tracks registration, so counts rising past one don't register the callback twice and
            // a zero count never unregisters a callback that isn't registered.
            var networkStatus: Boolean = false
            subscriptionCount.collect {
                if (it > 0) {
                    if (Log2.isEnabled()) {
                        Log2.log(LogLevel2.DEBUG, null, " networkStatus.onSubscription")
                    }
                    if (!networkStatus) {
                        networkStatus = true
                        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                    }
                    // Runs on every count above zero, so a second subscriber also triggers a fresh
                    // read.
                    connectivityEvents.tryEmit(currentState())
                } else {
                    if (Log2.isEnabled()) {
                        Log2.log(LogLevel2.DEBUG, null, "networkStatus.onCompletion $networkStatus")
                    }
                    if (networkStatus) {
                        networkStatus = false
                        connectivityManager.unregisterNetworkCallback(networkCallback)
                    }
                }
            }
        }
    }

    private fun emitIsConnected() {
        // Launched as a coroutine because emit suspends and the callback methods cannot.
        coroutineScopes.getScope(activity).launch {
            connectivityEvents.emit(currentState())
        }
    }

    private fun currentState(): NetworkStatus {
        // Null active network info counts as disconnected.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        return if (isConnected) NetworkStatus.Connected else NetworkStatus.Disconnected
    }

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        /**
         * onLost for one network may still report Connected if another network is active, because
         * the state is re-read.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            emitIsConnected()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            emitIsConnected()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            emitIsConnected()
        }
    }
}
