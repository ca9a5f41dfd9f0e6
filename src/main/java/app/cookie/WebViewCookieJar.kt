package app.cookie

import app.passport.account.CookieHelper
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Lets the app's HTTP client share cookies with its WebViews: cookies from responses go into the
 * platform cookie manager and requests carry what the manager holds for their url. Without a
 * cookie manager nothing is stored or sent.
 */
class WebViewCookieJar(private val cookieHelper: CookieHelper) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val manager = cookieHelper.cookieManager ?: return
        cookies.forEach { manager.setCookie(url.toString(), it.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val header = cookieHelper.cookieManager?.getCookie(url.toString()) ?: return emptyList()
        return header.split(";").mapNotNull { Cookie.parse(url, it.trim()) }
    }
}
