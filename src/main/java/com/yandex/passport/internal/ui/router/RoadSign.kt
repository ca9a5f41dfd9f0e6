package com.yandex.passport.internal.ui.router

/**
 * Where [GlobalRouterActivity] sends an intent; it travels in the intent extras as
 * ROAD_SIGN_EXTRA.
 */
enum class RoadSign {
    LOGIN,
    AUTOLOGIN,
    BIND,
    APP_BIND,
    ACCOUNT_NOT_AUTHORIZED,
    AUTHORIZATION,
    AUTH_SDK,
    LINK,
    LOGOUT,
    SET_CURRENT_ACCOUNT,
    WEB_VIEW,
    AUTOLOGIN_RETRY,
    NOTIFICATIONS_BUILDER,
    USER_MENU,
    DELETE_FOREVER;

    /** Name of the route in the diary when the intent carries no action of its own. */
    val action: String
        get() = name
}
