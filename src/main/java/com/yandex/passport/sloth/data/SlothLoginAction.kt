package com.yandex.passport.sloth.data

/**
 * How the user signed in on the web screens.
 */
enum class SlothLoginAction {
    EMPTY,
    PASSWORD,
    REGISTRATION,
    MAGIC_LINK,
    SMS,
    LOGIN_RESTORE,
    REG_NEO_PHONISH,
}
