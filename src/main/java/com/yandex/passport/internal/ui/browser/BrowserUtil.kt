package com.yandex.passport.internal.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * [BrowserHelper]'s return address and browser intent under the names the browser sign-in
 * authenticators call them by.
 */
object BrowserUtil {

    /** The address a browser sign-in returns to the application by. */
    @JvmStatic
    fun getBrowserUriPrefix(context: Context): String = BrowserHelper.getBrowserUriString(context)

    /** The intent that opens [uri] in the browser sign-in activity. */
    @JvmStatic
    fun createBrowserIntent(context: Context, uri: Uri): Intent = BrowserHelper.createIntent(context, uri)
}
