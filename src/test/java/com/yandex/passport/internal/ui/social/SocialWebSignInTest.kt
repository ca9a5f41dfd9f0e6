package com.yandex.passport.internal.ui.social

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.router.SignIn
import com.yandex.passport.internal.ui.router.appLoginIntent
import com.yandex.passport.internal.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A social button's sign-in in the web view, from the app's login: the web view loads the
 * provider's page from the social host, and the page's end (the passport's return URL, reached
 * with the session cookie the social sign-in set) hands the session to the sign-in.
 */
class SocialWebSignInTest : PassportScreenTest() {

    @Test
    fun theProvidersPageLoadsAndItsSessionReachesTheSignIn() {
        val domik = SignIn(appLoginIntent()).domik
        domik.findViewById<View>(R.id.button_social_auth_vk).performClick()
        settle()
        val step = shadowOf(domik).nextStartedActivityForResult
        val web = Robolectric.buildActivity(WebViewActivity::class.java, step.intent).setup().get()

        val page = Uri.parse(shadowOf(web.webView).lastLoadedUrl)
        val socialHost = DependencyContainer.getPassportProcessGlobalComponent().getUrlDispatcher().getSocialUrl(Environment.PRODUCTION)
        assertEquals(Uri.parse(socialHost).host, page.host)
        assertEquals("vk", page.getQueryParameter("provider"))

        // Played as the provider's page ends: the browser is sent back to the return URL, with the
        // session cookie set.
        val returnUrl = page.getQueryParameter("retpath")!!
        CookieManager.getInstance().setCookie(returnUrl, "Session_id=3:vk-session")
        web.webViewClient.onPageStarted(web.webView, returnUrl, null)
        assertTrue(web.isFinishing)
        @Suppress("DEPRECATION")
        val cookie = shadowOf(web).resultIntent.getParcelableExtra<Cookie>("webview-result")!!
        assertEquals("Session_id=3:vk-session", cookie.extractSessionId())

        shadowOf(domik).receiveResult(step.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        settle()
        // The sign-in sent the session to the backend (/1/bundle/oauth/token_by_sessionid), which
        // exchanges only the sessions it opened: its error is told.
        assertEquals(domik.getString(R.string.passport_error_unknown), ShadowToast.getTextOfLatestToast())
    }
}
