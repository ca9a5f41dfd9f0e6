package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.SlothWish
import com.yandex.passport.sloth.ui.dependencies.WishConsumer

internal class ActivityWishHandler(
    private val activity: Activity
) : WishConsumer {

    /**
     * Both CLOSE and FINISH end the activity; any other wish is ignored here.
     */
    override fun consume(wish: SlothWish) {
        when (wish) {
            SlothWish.CLOSE -> activity.finish()
            SlothWish.FINISH -> activity.finish()
            else -> {}
        }
    }
}
