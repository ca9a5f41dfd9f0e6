package com.eldador

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.js.bridge.JsFunction
import c.b.d.r.deeplink.DeeplinkJobHolder
import com.google.firebase.messaging.RemoteMessage
import com.yandex.go.push.firebase.internal.FirebasePushService
import com.yandex.go.push.factory.internal.DeeplinkActivity
import com.yandex.go.ui.PlatformActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Deep links reaching the running app: the launcher's page gets each one through its
 * window.externalNavigation once the page has told the app it is ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class DeeplinkDeliveryTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    @Before
    fun freshProcess() {
        // One collector a process: the app each test makes in this JVM starts without an earlier test's.
        DeeplinkJobHolder.observeJob?.cancel()
        DeeplinkJobHolder.observeJob = null
    }

    private var launcher: ActivityController<PlatformActivity>? = null

    /** The launcher ends with the test, so it takes none of the screens a later test's launcher is to start. */
    @After
    fun closeTheLauncher() {
        launcher?.pause()?.stop()?.destroy()
    }

    @Test
    fun linkOpenedFromOutsideReachesThePage() {
        // The app is not on screen: the user opens a link of the app's scheme (from a push or a
        // browser); the system starts DeeplinkActivity, which keeps the link and starts the launcher.
        val (launcher, webView) = startReadyPage(openLink("rida://orders?id=7"))
        assertTrue(awaitNavigation(webView, "rida://orders?id=7").contains("internal_deeplink"))

        // With the launcher running, the next link reaches the same page (a singleTask launcher
        // gets DeeplinkActivity's intent in onNewIntent).
        launcher.newIntent(openLink("rida://orders?id=8"))
        assertTrue(awaitNavigation(webView, "rida://orders?id=8").contains("internal_deeplink"))
    }

    @Test
    fun appStartedWithALinkAnswersItsAdCampaignIdToThePage() {
        // The README's start with -Drida.deeplink: the launcher's launch intent carries the link; three starts, three links.
        // A link without "//" has no query part to read: it starts the app and reaches the page, and the id stored before stays.
        for ((link, campaign) in listOf("rida://promo?adCampaignId=c1" to "c1", "rida:promo?adCampaignId=x1" to "c1", "rida://promo?adCampaignId=x2" to "x2")) {
            val (started, webView) = startReadyPage(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, PlatformActivity::class.java))
            awaitNavigation(webView, link)
            callPage(webView, "goplatform.app.getAdCampaignId", "2")
            assertEquals("\"$campaign\"", awaitAnswer(webView, "goplatform.app.getAdCampaignId", "2"))
            started.pause().stop().destroy()
        }
        launcher = null
    }

    /** DeeplinkActivity opened with [link]: the intent it starts the launcher with. */
    private fun openLink(link: String): Intent =
        throughDeeplinkActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeeplinkActivity::class.java))

    /** DeeplinkActivity started with [view]: the intent it starts the launcher with. */
    private fun throughDeeplinkActivity(view: Intent): Intent {
        val next = shadowOf(Robolectric.buildActivity(DeeplinkActivity::class.java, view).setup().get()).nextStartedActivity
        assertEquals(PlatformActivity::class.java.name, next.component?.className)
        return next
    }

    @Test
    fun laterIntentsSendTheirLinkOrPushPayloadAlsoAfterRotation() {
        val (launcher, _) = startReadyPage()
        // A rotation makes the screen anew: later intents go to the new page.
        launcher.recreate()
        val webView = readyPage(launcher)

        launcher.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("rida://promo?adCampaignId=c1")).setClass(app, PlatformActivity::class.java))
        val js = awaitNavigation(webView, "rida://promo?adCampaignId=c1")
        assertTrue(js, js.contains("external_deeplink"))

        // A tapped push that carries data instead of a link.
        val push = Intent(app, PlatformActivity::class.java).putExtra("payload", """{"data":{"screen":"orders"}}""")
        launcher.newIntent(push)
        assertTrue(awaitNavigation(webView, "orders").contains("push"))
    }

    @Test
    fun tappedDataPushHandsItsDataToThePageAsTheTextItParses() {
        val (launcher, webView) = startReadyPage()
        val pushes = listOf(
            mapOf("title" to "Your order", "screen" to "orders", "order" to "42"),
            // A value that is itself JSON text, with quotes, a backslash and a line break.
            mapOf("title" to "Sale", "screen" to "promo", "offer" to "{\"code\": \"A\\\\B\"}", "note" to "one\ntwo"),
        )
        for (data in pushes) {
            launcher.newIntent(tapPush(data))
            val js = awaitNavigation(webView, data.getValue("screen"))
            // The script's argument is a JSON object (valid JavaScript), and its payload the push's data as JSON text.
            val argument = Json.parseToJsonElement(js.removePrefix("window.externalNavigation(").removeSuffix(")")).jsonObject
            assertEquals("push", argument.getValue("type").jsonPrimitive.content)
            val payload = Json.parseToJsonElement(argument.getValue("payload").jsonPrimitive.content).jsonObject
            assertEquals(data, payload.mapValues { it.value.jsonPrimitive.content })
        }
    }

    @Test
    fun tappedLinkPushOpensItsLinkOnThePage() {
        val (launcher, webView) = startReadyPage()
        val tapped = tapPush(mapOf("title" to "Your order", "deeplink" to "rida://orders?id=11"))
        // The tap goes through DeeplinkActivity, which keeps the link and brings the launcher up.
        launcher.newIntent(throughDeeplinkActivity(tapped))
        assertTrue(awaitNavigation(webView, "rida://orders?id=11").contains("internal_deeplink"))
    }

    /** [data] pushed as Firebase delivers it to the app's push service, and its notification tapped: the intent started. */
    private fun tapPush(data: Map<String, String>): Intent {
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.cancelAll()
        push(data)
        shadowOf(notifications).allNotifications.single().contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    /** [data] pushed as Firebase delivers it to the app's push service. */
    private fun push(data: Map<String, String>) =
        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(RemoteMessage("m1", null, data))

    @Test
    fun firstOfTwoDataPushesKeepsItsNotificationWhichHandsItsOwnDataToThePage() {
        val (launcher, webView) = startReadyPage()
        push(mapOf("title" to "Your order", "screen" to "orders"))
        Thread.sleep(2) // a moment passes before the next push
        push(mapOf("title" to "Sale", "screen" to "promo"))
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Your order" }.contentIntent.send()
        launcher.newIntent(shadowOf(app).nextStartedActivity)
        assertTrue(awaitNavigation(webView, "orders").contains("push"))
    }

    @Test
    fun pageLinkInTheAppsSchemeGoesToTheFrontInsteadOfLoading() {
        val (_, webView) = startReadyPage()
        val client = shadowOf(webView).webViewClient

        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.org/page")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("rida://orders?id=9")))
        assertTrue(awaitNavigation(webView, "rida://orders?id=9").contains("external_deeplink"))
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** The launcher started (as from the home screen by default), its page loaded and telling the app it is ready. */
    private fun startReadyPage(
        launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, PlatformActivity::class.java),
    ): Pair<ActivityController<PlatformActivity>, WebView> {
        val controller = Robolectric.buildActivity(PlatformActivity::class.java, launch).setup().also { launcher = it }
        return controller to readyPage(controller)
    }

    /** The launcher's page, loaded and telling the app it is ready. */
    private fun readyPage(controller: ActivityController<PlatformActivity>): WebView {
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findWebView(controller.get().window.decorView)
        assertNotNull("no WebView on the launcher", webView)
        // What the page's script does on load: goplatform.app.webViewReady() through the native interface.
        callPage(webView!!, "goplatform.app.webViewReady", "1")
        return webView
    }

    /** The page calls [function], without arguments, through the native interface as the bridge's script does. */
    private fun callPage(webView: WebView, function: String, callbackId: String) {
        val native = shadowOf(webView).getJavascriptInterface(JsFunction.NATIVE_INTERFACE)
        native.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(native, function, callbackId, "[]")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The result, as JSON text, that the app handed to the page for its call [callbackId] of [function]. */
    private fun awaitAnswer(webView: WebView, function: String, callbackId: String): String {
        val call = "__goplatformCallback(\"$function\", \"$callbackId\", null, "
        return awaitScript(webView, call) { it.contains(call) }.substringAfter(call).substringBeforeLast(",")
    }

    /** The script the app ran on the page to navigate it to [target], waiting for the handler's collector thread. */
    private fun awaitNavigation(webView: WebView, target: String): String =
        awaitScript(webView, "window.externalNavigation") { it.startsWith("window.externalNavigation(") && it.contains(target) }

    /** The last script the app ran on the page, once it [matches], waiting for the app's other threads. */
    private fun awaitScript(webView: WebView, what: String, matches: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val js = shadowOf(webView).lastEvaluatedJavascript
            if (js != null && matches(js)) return js
            Thread.sleep(20)
        }
        throw AssertionError("nothing reached $what; last script: " + shadowOf(webView).lastEvaluatedJavascript)
    }

    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
