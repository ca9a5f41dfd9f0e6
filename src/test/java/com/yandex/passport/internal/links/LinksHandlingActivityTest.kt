/*
 * Each test opens a link the way the app does. GlobalRouterActivity gets a LINK road sign carrying
 * the URI, and the activity it starts is built as LinksHandlingActivity. For the account link, the
 * screen first asks BouncerActivity for an account, and the test hands back a picked uid. For the
 * QR link, the screen uses the current account from preference storage. loadedPage then checks the
 * session cookie and the onward URL against the chosen uid.
 */
package com.yandex.passport.internal.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.descendants
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.internal.ui.sloth.poll
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account's links, routed in the running app on the stand-in passport backend: the browser's
 * account link (/am/pssp/browser/account) opens the page it names for the account the user picks,
 * the QR link (/am/push/qrsecure) its own page for the current account, each in the standalone
 * sloth screen through a web session of that account.
 */
class LinksHandlingActivityTest : PassportScreenTest() {

    /**
     * The router is built with setup() and then settle() so that it has started its next activity
     * before that intent is read. The link screen gets the same treatment, so it has started its
     * own activity by the time it is returned.
     */
    private fun openLink(link: String): LinksHandlingActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = GlobalRouterActivity.createIntent(app, RoadSign.LINK, bundleOf("URI" to Uri.parse(link)))
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup().get()
        settle()
        val screen = Robolectric.buildActivity(LinksHandlingActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        settle()
        return screen
    }

    /**
     * Runs the sloth screen that [screen] started and fetches the page it loads, as its web view
     * would: the cookies that page sets and the page it leads on to.
     */
    private fun loadedPage(screen: LinksHandlingActivity): Pair<List<String>, String> {
        // The link screen starts sloth for a result, so the intent comes from the for-result
        // queue. Its class is checked before it is launched.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(StandaloneSlothActivity::class.java.name, intent.component?.className)
        val sloth = Robolectric.buildActivity(StandaloneSlothActivity::class.java, intent).setup().get()
        // poll repeats until a WebView exists in the sloth window and has loaded a URL, and that
        // URL is used.
        val url = poll {
            (sloth.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().firstOrNull()
                ?.let { shadowOf(it).lastLoadedUrl }
        }
        val page = URL(url).openConnection() as HttpURLConnection
        val body = page.inputStream.bufferedReader().readText()
        // The body must carry a url=... value, and the first match's group is the next page. If it
        // is missing, checkNotNull fails with the URL and the body in the message.
        val next = checkNotNull(Regex("url=([^\"]+)").find(body)) { "$url is no session page: $body" }.groupValues[1]
        // A missing Set-Cookie header yields an empty list rather than null.
        return page.headerFields["Set-Cookie"].orEmpty() to next
    }

    @Test
    fun theLinksPageOpensThroughTheSessionOfThePickedAccount() {
        val page = passport.backend.url() + "/am/pssp/card"
        // The whole flow runs for two stored accounts. A result tied to the first account
        // therefore cannot pass for the second.
        for (uid in listOf(passport.storeAccount(8601, "master-kim", "Kim"), passport.storeAccount(8602, "master-lou", "Lou"))) {
            // The target page is URL-encoded into the url parameter so that it survives as a
            // single query value.
            val screen = openLink("https://passport.yandex.ru/am/pssp/browser/account?url=${Uri.encode(page)}&BrowserName=Firefox")
            val choice = shadowOf(screen).nextStartedActivityForResult
            assertEquals(BouncerActivity::class.java.name, choice.intent.component?.className)
            // These extras act as the account pick: the account's environment code, its uid value
            // and login action 0.
            val picked = Intent().putExtra("passport-login-result-environment", uid.environment.integer)
                .putExtra("passport-login-result-uid", uid.value).putExtra("passport-login-action", 0)
            shadowOf(screen).receiveResult(choice.intent, Activity.RESULT_OK, picked)

            val (cookies, next) = loadedPage(screen)
            // The Session_id cookie must end in the picked account's uid value, so a session for
            // the other account fails.
            assertTrue(cookies.toString(), cookies.any { Regex("Session_id=session-\\d+\\.${uid.value};.*").matches(it) })
            // The next page must be the target page with a uid query parameter naming the picked
            // account.
            assertTrue(next, next.startsWith(page) && Uri.parse(next).getQueryParameter("uid") == "${uid.value}")
        }
    }

    @Test
    fun theQrLinksPageOpensThroughTheSessionOfTheCurrentAccount() {
        val uid = passport.storeAccount(8603, "master-max", "Max")
        // No picker runs for the QR link, so the account has to be made current here first.
        DependencyContainer.getPassportProcessGlobalComponent().getPreferenceStorage().uid = uid
        val link = passport.backend.url() + "/am/push/qrsecure?track_id=qr-1"
        // The link points at the backend itself, and the onward page must start with this same
        // link.
        val screen = openLink(link)

        val (cookies, next) = loadedPage(screen)
        assertTrue(cookies.toString(), cookies.any { Regex("Session_id=session-\\d+\\.${uid.value};.*").matches(it) })
        assertTrue(next, next.startsWith(link) && Uri.parse(next).getQueryParameter("uid") == "${uid.value}")
    }

    @Test
    fun aLinkThatNamesNoPageClosesTheScreen() {
        val screen = openLink("https://passport.yandex.ru/am/pssp/browser/account")

        assertTrue(screen.isFinishing)
        // Nothing was started, so neither the picker nor the sloth screen ran.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
