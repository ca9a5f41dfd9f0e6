package com.yandex.passport.sloth.data

/**
 * Colour theme of the web screens; FOLLOW_SYSTEM takes the system's night mode.
 */
enum class SlothTheme {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
}
