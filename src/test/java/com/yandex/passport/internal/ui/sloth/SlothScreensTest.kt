package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.descendants
import com.eldador.PassportScreenTest
import com.eldador.storeAccount
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.properties.TestProperties
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.UserMenuProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.internal.ui.sloth.webcard.WebCardResult
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothActivity
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothTheme
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.ui.SlothJsApi
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's web screens (sloth), each opened with the intent its caller builds, in the running app
 * with the stand-in passport backend as the web frontend: the screen loads its page from the
 * stand-in, and a command the page sends through the screen's JS interface reaches its performer
 * and ends the screen with its result. Robolectric's WebView has no engine, so the test fetches the
 * page and plays the page's calls, as its script makes them.
 */
class SlothScreensTest : PassportScreenTest() {

    private val app get() = DependencyContainer.getPassportProcessGlobalComponent().getApplicationContext()

    /** A signed-in account that the backend knows, made the current one. */
    private fun signedIn(uidValue: Long): Uid = passport.storeAccount(uidValue, "token-$uidValue", "anna").also {
        DependencyContainer.getPassportProcessGlobalComponent().getPreferenceStorage().uid = it
    }

    /**
     * Opens [intent]'s screen and waits for its web view to load a page; checks that the page is the
     * stand-in's (through the page a session first leads to) and plays its ready call.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): Pair<A, WebView> {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val webView = poll { (activity.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().firstOrNull() }
        val url = poll { shadowOf(webView).lastLoadedUrl }
        assertTrue(url, url.startsWith(passport.backend.url()))
        var page = URL(url).readText()
        Regex("url=([^\"]+)").find(page)?.let { page = URL(it.groupValues[1]).readText() }
        assertTrue(page, page.contains("nativeAM.request"))
        assertEquals(View.GONE, webView.visibility)
        send(webView, "ready", """{"status":"ok"}""")
        assertEquals(View.VISIBLE, webView.visibility)
        return activity to webView
    }

    /** The page's call of [method] with [data] through the screen's JS interface. */
    private fun send(webView: WebView, method: String, data: String = "{}") {
        val api = shadowOf(webView).getJavascriptInterface(SlothJsApi.NAME) as SlothJsApi
        api.request("""{"version":1,"message":"$method","requestId":"$method-1","data":$data}""")
        poll { shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.contains("\"$method-1\"") } }
    }

    private fun finished(activity: Activity) = poll { activity.takeIf { it.isFinishing } }

    @Test
    fun standaloneScreenOfALinkLoadsTheLinksPageAndClosesOnThePagesClose() {
        val uid = signedIn(7401)
        val link = CommonUrl(passport.backend.url() + "/am/push/qrsecure?track_id=t1")
        val params = SlothParams(SlothParams2.AuthQrParams(link, uid, SlothTheme.LIGHT), AccountData.PRODUCTION, null, TestProperties())
        val (activity, webView) = open(StandaloneSlothActivity::class.java, StandaloneSlothActivity.StandaloneSlothContract().createIntent(app, params))

        send(webView, "close")
        finished(activity)
    }

    @Test
    fun userMenuLoadsTheMenuSignedInAndEndsWithTheItemThePagePicks() {
        signedIn(7402)
        val intent = Intent(app, UserMenuActivity::class.java).putExtra("passport-show-user-menu-properties", UserMenuProperties())
        val (activity, webView) = open(UserMenuActivity::class.java, intent)

        send(webView, "userMenu.finishWithItem", """{"item":"settings"}""")
        finished(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("settings", shadowOf(activity).resultIntent.getStringExtra("item"))
    }

    @Test
    fun authSdkScreenLoadsTheScopesPageAndEndsWithTheAccountChoiceThePageAsksFor() {
        val uid = signedIn(7403)
        val request = AuthSdkProperties("client", listOf("login:info"), "token", LoginProperties.Builder().build(), false, uid, "caller", null, null)
        val contract = AuthSdkSlothActivity.AuthSdkContract()
        val (activity, webView) = open(AuthSdkSlothActivity::class.java, contract.createIntent(app, request.createLaunchInput(uid)))

        send(webView, "chooseAccount")
        finished(activity)
        assertEquals(AuthSdkResult.ChooseAccount(uid), contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }

    @Test
    fun webCardOfAPushLoadsItsPageAndEndsWithTheUrlThePageFinishesWith() {
        val uid = signedIn(7404)
        val card = CommonUrl(passport.backend.url() + "/am/card?id=1")
        val params = SlothParams(SlothVariant.WebCard(card, uid, SlothTheme.LIGHT, null), AccountData.PRODUCTION, null, TestProperties())
        val contract = WebCardSlothActivity.WebCardContract()
        val (activity, webView) = open(WebCardSlothActivity::class.java, contract.createIntent(app, params))

        send(webView, "finishWithUrl", """{"url":"https://example.org/next","purpose":"open"}""")
        finished(activity)
        assertEquals(
            WebCardResult.OpenUrlWithPurpose("https://example.org/next", "open"),
            contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent),
        )
    }
}

/** The value [value] gives once the main thread has run what it needs to (within 30 s). */
fun <T : Any> poll(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came within 30 s")
}
