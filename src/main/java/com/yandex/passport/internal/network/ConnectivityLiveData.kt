/*
 * Exposes network connectivity as a Boolean LiveData: the nested subclass listens for network
 * callbacks only while it has active observers and posts the current state on each change. The
 * constructor is private, so that nested subclass is the only way to create an instance.
 */
package com.yandex.passport.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

open class ConnectivityLiveData private constructor(private val context: Context) : MutableLiveData<Boolean>() {

    val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    fun isNetworkConnected(): Boolean {
        // A missing active network counts as disconnected, so the result is false rather than
        // null.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    class NetworkCallbackLiveData(context: Context) : ConnectivityLiveData(context) {

        private val networkRequest = NetworkRequest.Builder()
            .build()

        private val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Re-checks the active network instead of using the callback's network argument,
                // so the posted value reflects the default network.
                postValue(isNetworkConnected())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(isNetworkConnected())
            }

            override fun onUnavailable() {
                super.onUnavailable()
                postValue(isNetworkConnected())
            }
        }

        override fun onActive() {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            postValue(isNetworkConnected())
        }

        override fun onInactive() {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
