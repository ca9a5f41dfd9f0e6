/*
 * Decorates a WishConsumer: each wish goes to the wrapped consumer first, then is reported as a
 * UiWishEvent carrying the enum name, so a throwing consumer prevents the report.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.ui.dependencies.WishConsumer

class WishReportingHandler(
    private val wrapped: WishConsumer,
    private val reporter: SlothReporter,
) : WishConsumer {
    override fun consume(wish: SlothWish) {
        wrapped.consume(wish)
        val event = SlothEvent.UiWishEvent(wish.toString())
        reporter.report(event)
    }
}
