package com.eldador

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.js.bridge.JsFunction
import app.ui.progress.error.ErrorView
import c.b.d.r.deeplink.DeeplinkJobHolder
import com.eldador.standin.LocalWebHost
import com.yandex.go.platform.ui.components.AnimationProgressView
import com.yandex.go.platform.ui.components.SpinnerProgressView
import com.yandex.go.ui.PlatformActivity
import com.yandex.metrica.IIdentifierCallback
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaInternal
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The launcher's page as the user meets it, from the app's start with the stand-in web host: Robolectric's WebView has
 * no engine, so the test plays the engine's part (fetching the page, reporting to the window's client) and the page's
 * calls through the native interface, as the page's script makes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class LauncherPageTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    private lateinit var launcher: ActivityController<PlatformActivity>
    private lateinit var activity: PlatformActivity
    private lateinit var webView: WebView

    @Before
    fun launch() {
        // One deep link collector a process: the app each test makes in this JVM starts without an earlier test's.
        DeeplinkJobHolder.observeJob?.cancel()
        DeeplinkJobHolder.observeJob = null
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, PlatformActivity::class.java)
        launcher = Robolectric.buildActivity(PlatformActivity::class.java, launch).setup()
        activity = launcher.get()
        settle()
        webView = find<WebView>()!!
    }

    /** The launcher ends with the test, so it takes none of the screens a later test's launcher is to start. */
    @After
    fun closeTheLauncher() {
        launcher.pause().stop().destroy()
    }

    @Test
    fun coverGoesOnceThePageIsReady() {
        engineLoadsPage()
        assertEquals("the page has loaded but is not ready yet", listOf(View.VISIBLE, View.VISIBLE), coverVisibility())

        call("goplatform.app.webViewReady")
        assertEquals(listOf(View.GONE, View.GONE), coverVisibility())
    }

    /** The launcher's loading cover: the app's animation and the spinner ("Loading…"). */
    private fun coverVisibility() = listOf(find<AnimationProgressView>()!!.visibility, find<SpinnerProgressView>()!!.visibility)

    @Test
    fun loadErrorShowsTheErrorViewWhoseActionReloadsThePageOnceTheHostIsBack() {
        webHost.whileDown { engineLoadsPage() }
        val error = find<ErrorView>()!!
        assertEquals(View.VISIBLE, error.visibility)

        // The error view's action (title, subtitle, action, cancel), with its word.
        val action = (error.getChildAt(0) as ViewGroup).getChildAt(2) as Button
        assertEquals(activity.getString(R.string.web_app_loading_error_retry), action.text.toString())
        action.performClick()
        settle()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        engineLoadsPage()
        call("goplatform.app.webViewReady")
        assertEquals(View.GONE, error.visibility)
        assertEquals(listOf(View.GONE, View.GONE), coverVisibility())
    }

    @Test
    fun dropOtherWindowsAfterTwoNewWindowsKeepsThePagesWindowWithItsBridge() {
        call("goplatform.app.openLinkInNewWindow", "https://example.org/a")
        call("goplatform.app.openLinkInNewWindow", "https://example.org/b")
        val container = webView.parent as ViewGroup
        val others = (0 until container.childCount).map { container.getChildAt(it) as WebView }.filter { it !== webView }
        assertEquals(2, others.size)

        call("goplatform.app.dropOtherWindows")
        assertEquals(1, container.childCount)
        assertEquals(webView, container.getChildAt(0))
        assertFalse(shadowOf(webView).wasDestroyCalled())
        assertTrue(others.all { shadowOf(it).wasDestroyCalled() })
        // The bridge still answers the page in its window.
        answer("goplatform.app.dropOtherWindows")
    }

    @Test
    fun resourceNamedInTheManifestIsDownloadedThenServedFromTheCache() {
        val url = webHost.host.url() + LocalWebHost.RESOURCE_PATH
        val response = poll { shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request(url)) }
        assertEquals("text/css", response.mimeType)
        assertEquals(LocalWebHost.RESOURCE, response.data.reader().readText())
        assertTrue(File(activity.filesDir, "webcache/app.css").exists())
    }

    @Test
    fun deviceIdAndUuidAreTheIdsTheAnalyticsSdkHandedOver() {
        var sdkIds: Map<String, String> = emptyMap()
        YandexMetricaInternal.requestStartupIdentifiers(app, object : IIdentifierCallback {
            override fun onReceive(params: MutableMap<String, String>) { sdkIds = params }
            override fun onRequestError(reason: IIdentifierCallback.Reason?) = Unit
        })
        repeat(2) {
            call("goplatform.private.user.getDeviceId")
            assertEquals(JsonPrimitive(sdkIds["yandex_mobile_metrica_device_id"]), answer("goplatform.private.user.getDeviceId"))
            call("goplatform.private.user.getUUID")
            assertEquals(JsonPrimitive(sdkIds["yandex_mobile_metrica_uuid"]), answer("goplatform.private.user.getUUID"))
        }
    }

    @Test
    fun goalReachedWithItsParametersReachesTheAnalyticsSdk() {
        call("goplatform.app.reportGoalReached", "order_made", """{"price":"120"}""")
        val event = poll { YandexMetrica.sentEvents.lastOrNull { it.key == "order_made" } }
        assertEquals("120", event.value["price"].toString())
    }

    @Test
    fun linkThatNoInstalledAppOpensIsAnsweredAndTheLauncherStaysUp() {
        // The system finds no app for the link: starting it throws ActivityNotFoundException.
        shadowOf(app).checkActivities(true)
        call("goplatform.app.openLinkInBrowser", "https://example.org/terms")
        assertEquals(JsonNull, answer("goplatform.app.openLinkInBrowser"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pushTokenBeforeAnyTokenIsNone() {
        call("goplatform.private.push.getPushToken")
        assertEquals(Json.parseToJsonElement("""{"token":null,"provider":null}"""), answer("goplatform.private.push.getPushToken"))
    }

    /** What the engine does with the page the window was told to load: fetches it and reports to the window's client. */
    private fun engineLoadsPage() {
        val url = shadowOf(webView).lastLoadedUrl
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, url, null)
        runCatching { URL(url).readBytes() }.onFailure {
            client.onReceivedError(webView, request(url), object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_CONNECT
                override fun getDescription() = it.toString()
            })
        }
        client.onPageFinished(webView, url)
        settle()
    }

    private var nextCallId = 0

    /** The page calls [function] with [args] through the native interface, as the bridge's script does. */
    private fun call(function: String, vararg args: String) {
        val native = shadowOf(webView).getJavascriptInterface(JsFunction.NATIVE_INTERFACE)
        val argsJson = JsonArray(args.map { JsonPrimitive(it) }).toString()
        native.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(native, function, (++nextCallId).toString(), argsJson)
        settle()
    }

    /** The result that the app handed to the page for the last call of [function]. */
    private fun answer(function: String) = poll {
        shadowOf(webView).lastEvaluatedJavascript
            ?.substringAfter("__goplatformCallback(${JsonPrimitive(function)}, ${JsonPrimitive(nextCallId.toString())}, null, ", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { Json.parseToJsonElement(it.substringBeforeLast(",")) }
    }

    private fun <T : Any> poll(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            settle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 10 s")
    }

    /** Runs the main thread's work, fades included. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = url == shadowOf(webView).lastLoadedUrl
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private inline fun <reified T : View> find(): T? = find(activity.window.decorView, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
