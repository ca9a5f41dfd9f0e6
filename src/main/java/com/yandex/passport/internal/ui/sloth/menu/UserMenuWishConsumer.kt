package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import com.yandex.passport.sloth.ui.SlothWish
import com.yandex.passport.sloth.ui.dependencies.WishConsumer

internal class UserMenuWishConsumer(
    private val activity: Activity,
) : WishConsumer {

    override fun consume(wish: SlothWish) {
        // The first two wishes close the screen, the rest are ignored
        when (wish.ordinal) {
            // Matches on declaration order, so reordering SlothWish changes which wishes finish
            // the activity.
            0, 1 -> activity.finish()
        }
    }
}
