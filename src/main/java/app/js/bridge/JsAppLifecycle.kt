package app.js.bridge

import app.webview.listener.WebPageListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class JsAppLifecycle(
    val webPageLoadingListener: WebPageListener
) {
    /**
     * Replay of one lets a late waiter see the latest state; DROP_OLDEST keeps emit from ever
     * suspending, so the newest value wins.
     */
    val webViewReadyFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Suspends until a `true` value has been emitted into the ready flow.
    suspend fun waitUntilWebViewReady() {
        webViewReadyFlow.first { it }
    }
}
