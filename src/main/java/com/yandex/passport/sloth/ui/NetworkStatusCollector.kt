/*
 * Reacts to each network status from the flow for as long as collect runs. On reconnect it reloads
 * a web view that has already loaded, or else reports that the network is restored. On disconnect
 * it posts a retry to the screen's events.
 */
package com.yandex.passport.sloth.ui

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.sloth.ui.webview.SlothWebViewClient
import kotlinx.coroutines.flow.Flow

internal class NetworkStatusCollector(
    private val networkStatusFlow: Flow<NetworkStatus>,
    private val slab: Screen
) {
    suspend fun collect() {
        networkStatusFlow.collect { networkStatus ->
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "SlothNetworkStatus $networkStatus")
            }
            when (networkStatus) {
                NetworkStatus.Connected -> {
                    if (slab.webViewController.loaded) {
                        val controller = slab.webViewController
                        // A fresh client is set before the reload, so the reloaded page is handled
                        // by a new SlothWebViewClient bound to the same controller.
                        controller.webViewHolder.setWebViewClient(SlothWebViewClient(controller))
                        controller.webViewHolder.webView.reload()
                    } else {
                        slab.events.send(WebViewState.Network.Restored)
                    }
                }
                NetworkStatus.Disconnected -> {
                    slab.events.post {
                        slab.retry()
                    }
                }
            }
        }
    }
}
