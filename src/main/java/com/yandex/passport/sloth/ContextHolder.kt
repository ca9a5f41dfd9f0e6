package com.yandex.passport.sloth

import android.webkit.CookieManager

/**
 * Gives the WebView cookie store, looked up on first use (CookieManager needs the WebView
 * provider loaded).
 */
class ContextHolder {
    val lazyCookieManager: Lazy<CookieManager> = lazy { CookieManager.getInstance() }
}
