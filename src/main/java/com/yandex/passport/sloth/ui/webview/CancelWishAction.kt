/*
 * Forwards SlothWish.CANCEL to the holder's wishConsumer each time it is invoked.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothWish

internal class CancelWishAction(private val holder: WebViewDependencies) : () -> Unit {

    override fun invoke() {
        holder.wishConsumer.consume(SlothWish.CANCEL)
    }
}
