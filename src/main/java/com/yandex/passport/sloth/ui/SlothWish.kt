/*
 * Back and cancel requests that a UI can pass to a WishConsumer.
 */
package com.yandex.passport.sloth.ui

enum class SlothWish {
    BACK, CANCEL
}
