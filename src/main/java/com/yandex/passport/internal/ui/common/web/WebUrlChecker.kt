package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.sloth.WebAmEulaSupport

/**
 * Tells the web slab which links leave the web view: the agreement pages (user agreement, privacy
 * policy, taxi agreement) open in the browser instead of replacing the sign-in page.
 */
internal class WebUrlChecker(
    private val eulaSupport: WebAmEulaSupport
) {

    fun isEulaUrl(url: String): Boolean = eulaSupport.isEulaUrl(CommonUrl(url))

    /**
     * Opens [url] outside the web view when it is an agreement page.
     * @return true when the url was handled here and the web view must not load it.
     */
    fun openExternally(activity: Activity, url: String): Boolean {
        if (!isEulaUrl(url)) return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No browser: the page stays where it is.
        }
        return true
    }
}
