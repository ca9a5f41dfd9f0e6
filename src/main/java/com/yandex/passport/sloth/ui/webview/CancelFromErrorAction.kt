/*
 * Turns a cancel request into a single SlothWish.CANCEL passed to the holder's wish consumer.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothWish

internal class CancelFromErrorAction(private val holder: WebViewDependencies) : () -> Unit {

    override fun invoke() {
        holder.wishConsumer.consume(SlothWish.CANCEL)
    }
}
