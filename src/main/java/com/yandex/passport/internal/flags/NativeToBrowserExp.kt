package com.yandex.passport.internal.flags

/**
 * Arms of the experiment that hands native sign-in over to the browser.
 */
enum class NativeToBrowserExp {
    OFF,

    /**
     * The sign-in screen offers a checkbox to go on in the browser.
     */
    AS_CHECKBOX,
}
