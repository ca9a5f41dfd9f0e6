/*
 * Binds a blank bouncer state by watching network status and asking the bouncer to finish once a
 * Connected status arrives; the layout shown is the LoadingView passed in, not one built here.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.widget.LinearLayout
import app.logging.Log2
import app.slab.BindableSlab
import app.logging.LogLevel2
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus
import com.yandex.passport.sloth.ui.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class WaitConnectionSlab(
    private val ui: LoadingView,
    private val wishSource: BouncerWishSource,
    private val networkObserver: SlothNetworkStatus
): BindableSlab<LinearLayout, LoadingView, BouncerUiState.Blank>() {

    /**
     * Returns the injected view, so every bind reuses the same LoadingView instance.
     */
    override fun factory() = ui

    override suspend fun performBind(value: BouncerUiState.Blank) {
        val statuses = networkObserver.events
        // Collect in a separate coroutine so binding returns right away
        CoroutineScope(coroutineContext).launch {
            // The new scope shares the caller's Job, so this collection is a child of the bind
            // coroutine and stops when that is cancelled; each repeated Connected sends Finish
            // again.
            statuses.collect {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "SlothNetworkStatus $it")
                }
                when (it) {
                    NetworkStatus.Connected -> {
                        wishSource.wish(BouncerAction2.Finish)
                    }
                    NetworkStatus.Disconnected -> {
                        // ignore
                    }
                }
            }
        }
    }
}
