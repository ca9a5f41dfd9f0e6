/*
 * Maps wishes from the sloth UI onto the hosting Activity by closing it for the two exit wishes
 * and dropping every other wish.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.SlothWish
import com.yandex.passport.sloth.ui.dependencies.WishConsumer

internal class ActivityWishHandler(
    private val activity: Activity
) : WishConsumer {

    /**
     * Both BACK and CANCEL end the activity.
     */
    override fun consume(wish: SlothWish) {
        when (wish) {
            SlothWish.BACK -> activity.finish()
            SlothWish.CANCEL -> activity.finish()
            else -> {}
        }
    }
}
