/*
 * Lists login screens as plain constants with no data, so each screen is identified only by its
 * name and ordinal.
 */
package com.yandex.passport.api

public enum class LoginScreen {

    CAROUSEL,

    SOCIAL,

    PASSWORD,

    TOTP,

    REGISTRATION,

    PHONISH,

    AUTOLOGIN,

    EMPTY,

    MAILISH_GIMAP,

    MAGIC_LINK,

    TRACK_ID,

    QR_ON_TV,

    SMS,

    LOGIN_RESTORE,

    REG_NEO_PHONISH,
}
