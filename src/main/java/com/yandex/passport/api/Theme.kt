package com.yandex.passport.api

/**
 * Colour theme of passport screens; FOLLOW_SYSTEM takes the system's night mode.
 */
public enum class Theme {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
}
