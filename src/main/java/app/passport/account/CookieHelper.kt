package app.passport.account

import android.webkit.CookieManager
import app.bradenix.network.getCookieManagerSafe
import app.config.AppConfig

class CookieHelper(
    val appConfig: AppConfig
) {

    companion object {
        const val COOKIE_LOGIN = "yandex_login"
    }

    /**
     * Null when the platform cookie manager can't be obtained; every lookup then returns null.
     */
    val cookieManager: CookieManager? =
        getCookieManagerSafe()

    fun getCookieValue(
        key: String
    ): String? {

        // Cookies are read for the proxy URL; a missing manager or no cookies yields null.
        val cookies =
            cookieManager
                ?.getCookie(
                    appConfig
                        .resolveProxyUrl()
                )
                ?: return null

        val keyIndex =
            cookies.indexOf("$key=")

        if (keyIndex == -1) {
            return null
        }

        // The value starts right after "key=" and runs up to the next "; " separator
        val valueStart =
            key.length + keyIndex + 1

        // Example: "a=1; yandex_login=bob" gives keyIndex 5, valueStart 18, no later "; ", so
        // "bob".
        val valueEnd =
            cookies.indexOf("; ", valueStart)

        return if (valueEnd == -1) {
            cookies.substring(valueStart)
        } else {
            cookies.substring(valueStart, valueEnd)
        }
    }

    val loginCookie: String?
        get() = getCookieValue(COOKIE_LOGIN)

    /** The current id, as the account checks read it: the login cookie. */
    fun getId(): String? = loginCookie
}
