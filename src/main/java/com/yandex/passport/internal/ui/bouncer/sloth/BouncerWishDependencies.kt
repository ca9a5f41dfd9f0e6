package com.yandex.passport.internal.ui.bouncer.sloth

import android.app.Activity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.sloth.ui.SlothWish
import com.yandex.passport.sloth.ui.dependencies.WishConsumer

internal class BouncerWishDependencies(
    activity: Activity,
    private val wishSource: BouncerWishSource
) : WishConsumer {
    override fun consume(wish: SlothWish) {
        // This when yields a value, so it must cover every SlothWish; any new wish needs a
        // BouncerAction2 here.
        val action = when (wish) {
            SlothWish.CANCEL -> BouncerAction2.Retry
            SlothWish.BACK -> BouncerAction2.Skip
        }
        wishSource.wish(action)
    }
}
