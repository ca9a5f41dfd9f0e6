package com.yandex.passport.internal.ui.webview.webcases

/**
 * The kinds of web cases WebViewActivity runs; the ordinal travels in the "web-case" extra and
 * picks the creator of the case.
 */
enum class WebCaseType(val creator: (WebCaseParams) -> WebCase) {
    SOCIAL_AUTH(WebCaseCreatorOne),
    MAIL_OAUTH(WebCaseCreatorTwo),
    CHANGE_PASSWORD(WebCaseCreatorThree),
    PAYMENT_AUTH(WebCaseCreatorFour),
    WEB_RESTORE_PASSWORD(WebCaseCreatorFive),
    SOCIAL_BIND(WebCaseCreatorSix),
    TURBO_APP_AUTH(WebCaseCreatorSeven),
    ACCOUNT_SETTINGS(WebCaseCreatorEight),
    EXTERNAL_ACTION(WebCaseCreatorNine),
    BIND_PHONE(WebCaseCreatorTen),
    CHANGE_PASSWORD_WEB_CARD(WebCaseCreatorEleven),
    SHOW_AUTH_CODE(WebCaseCreatorTwelve),
    VIEW_LEGAL(WebCaseCreatorThirteen);

    companion object {
        /** The type of [ordinal], or null when out of range. */
        fun fromOrdinal(ordinal: Int): WebCaseType? = entries.getOrNull(ordinal)
    }
}
