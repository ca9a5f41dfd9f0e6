/*
 * Single-method sink that takes SlothWish values one at a time.
 */
package com.yandex.passport.sloth.ui.dependencies

import com.yandex.passport.sloth.ui.SlothWish

interface WishConsumer {
    fun consume(wish: SlothWish)
}
