package com.yandex.passport.internal.flags

/**
 * Arms of the experiment that hands native sign-in over to the browser.
 */
enum class NativeToBrowserExp {
    OFF,
}
