package com.yandex.passport.internal.analytics

import com.yandex.passport.api.LoginScreen

/**
 * Where an account came from, for analytics: [passwordSource] is the reported "from" value, and
 * [loginScreen] the screen the user signed in on, when there was one.
 */
data class AnalyticsFromValue(
    val passwordSource: String,
    val loginScreen: LoginScreen?,
    val isAuthorizedByMailing: Boolean = false,
    val analyticsContext: Map<String, String> = emptyMap(),
) {
    val value: String
        get() = passwordSource

    /**
     * This value with the analytics context of the sign-in that it reports.
     */
    fun toAnalyticsFrom(analyticsContext: Map<String, String>): AnalyticsFromValue =
        copy(analyticsContext = analyticsContext)

    /**
     * The "from" value as the account-saved event reports it.
     */
    fun toEvent(): String = passwordSource

    companion object {
        @JvmField val LOGIN_BY_TRACK = AnalyticsFromValue("login_by_track", LoginScreen.PASSWORD)
        @JvmField val LOGIN_BY_TRACK_WITHOUT_PASSWORD = AnalyticsFromValue("login_by_track_without_password", LoginScreen.PASSWORD)
        @JvmField val LITE_REGISTRATION = AnalyticsFromValue("lite_registration", LoginScreen.REGISTRATION)
        @JvmField val REGISTER_BY_PHONE = AnalyticsFromValue("register_by_phone", LoginScreen.PHONISH)
        @JvmField val REGISTRATION = AnalyticsFromValue("registration", LoginScreen.REGISTRATION)
        @JvmField val COMPLETE_LITE = AnalyticsFromValue("complete_lite", LoginScreen.REGISTRATION)
        @JvmField val COMPLETE_NEOPHONISH = AnalyticsFromValue("complete_neophonish", LoginScreen.REGISTRATION)
        @JvmField val COMPLETE_SOCIAL = AnalyticsFromValue("complete_social", LoginScreen.REGISTRATION)
        @JvmField val AUTH_BY_TRACK_ID = AnalyticsFromValue("auth_by_track_id", LoginScreen.PASSWORD)
        @JvmField val AUTH_IN_WEBVIEW = AnalyticsFromValue("auth_in_webview", LoginScreen.PASSWORD)
        @JvmField val FROM_EXTERNAL_ACTION = AnalyticsFromValue("external_action", LoginScreen.PASSWORD)
        @JvmField val GIMAP_LOGIN = AnalyticsFromValue("gimap_login", LoginScreen.SOCIAL)
        @JvmField val MAILISH_GIMAP = AnalyticsFromValue("mailish_gimap", LoginScreen.SOCIAL)
        /** A mail account signed in by the token its provider's own application handed over. */
        @JvmField val MAILISH_NATIVE = AnalyticsFromValue("mailish_native", LoginScreen.SOCIAL)
        /** A mail account signed in by its address and password on the mail password screen. */
        @JvmField val MAILISH_PASSWORD = AnalyticsFromValue("mailish_password", LoginScreen.SOCIAL)
        @JvmField val SELECTED_UID = AnalyticsFromValue("selected_uid", LoginScreen.PASSWORD)
        @JvmField val SLOTH = AnalyticsFromValue("sloth", LoginScreen.PASSWORD)
        @JvmField val SMARTLOCK = AnalyticsFromValue("smartlock", LoginScreen.AUTOLOGIN)
        @JvmField val SUSPICIOUS_ENTER = AnalyticsFromValue("suspicious_enter", LoginScreen.PASSWORD)
        @JvmField val TOTP = AnalyticsFromValue("totp", LoginScreen.TOTP)
        @JvmField val authByCookie = AnalyticsFromValue("auth_by_cookie", LoginScreen.PASSWORD)
        @JvmField val analyticsFromValue = AnalyticsFromValue("saml_sso", LoginScreen.PASSWORD)
        @JvmField val browser = AnalyticsFromValue("browser_social", LoginScreen.SOCIAL)
        @JvmField val webView = AnalyticsFromValue("webview_social", LoginScreen.SOCIAL)
        @JvmField val cookie = authByCookie
        @JvmField val RAW_JSON = AnalyticsFromValue("raw_json", null)

        /** A sign-in whose caller names no source of its own (by code, device code or user credentials). */
        @JvmField val DEFAULT = AnalyticsFromValue("default", null)
        @JvmField val defaultValue = DEFAULT
        @JvmField val defaultFrom = DEFAULT
    }
}
