/*
 * Checks the web view slab's URL handling and its error screen, using a stub controller and a
 * reporter that records event names. Binding the slab with a controller installs a WebViewClient
 * on the component's web view, and the test then drives that client directly. An agreement link is
 * opened through an ACTION_VIEW intent. The return page completes the controller through
 * buildResult. A failed main page swaps the web view for an error view until retry is pressed.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.content.Intent
import android.view.View
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.internal.ui.OrientationLock
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewFragmentTest {

    /**
     * The controller's return page is auth.test/finish, and it needs no web case. buildResult is
     * true only for a return URL containing status=ok, and false for null.
     */
    private class Controller : BaseWebController<Boolean>() {
        override fun getUrl() = "https://auth.test/finish"
        override fun getStartUrl() = "https://auth.test/start"
        override fun needsWebCase() = false
        override fun buildResult(returnUrl: String?) = returnUrl?.contains("status=ok") == true
    }

    /**
     * The names of the events the stub reporter receives, in the order they arrive.
     */
    private val events = mutableListOf<String>()

    private fun slabFor(activity: Activity): Pair<WebViewFragment, WebViewComponent> {
        val ui = WebViewComponent(activity)
        // Properties for WebAmEulaSupport, with empty maps, null optional values and a fresh
        // OkHttp builder.
        val properties = PassportProperties(
            emptyMap(), emptyMap(), null, null, null, null, OkHttpClient.Builder()
        )
        // The stub reporter keeps only event names; errors and environment values are dropped.
        val reporter = EventReporter(object : IReporterInternal {
            override fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
                events += eventName
            }

            override fun reportError(message: String, error: Throwable?) = Unit
            override fun putAppEnvironmentValue(key: String, value: String?) = Unit
        })
        val slab = WebViewFragment(
            ui, activity, ErrorLayoutController(ui), EventReporter2(reporter),
            WebUrlChecker(WebAmEulaSupport(activity, properties)), OrientationLock(activity)
        )
        return slab to ui
    }

    @Test
    fun returnPageCompletesControllerAndAgreementOpensOutside() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (slab, ui) = slabFor(activity)
        val controller = Controller()
        runBlocking { slab.performBind(controller) }
        // Binding sets the client on the web view, and the shadow exposes it so URLs can be fed to
        // it directly.
        val client = shadowOf(ui.webView).webViewClient

        // true means the web view does not load the URL itself; the agreement goes to an outside
        // activity instead.
        assertTrue(client.shouldOverrideUrlLoading(ui.webView, "https://app.example/legal/user-agreement"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.example/legal/user-agreement", opened.dataString)

        // Another page on the same host loads in the web view. The return page is taken over and
        // completes the controller with true, which getScope().await() then returns.
        assertFalse(client.shouldOverrideUrlLoading(ui.webView, "https://auth.test/next"))
        assertTrue(client.shouldOverrideUrlLoading(ui.webView, "https://auth.test/finish?status=ok"))
        assertEquals(true, runBlocking { controller.getScope().await() })
    }

    @Test
    fun failedMainPageShowsErrorUntilRetry() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (slab, ui) = slabFor(activity)
        runBlocking { slab.performBind(Controller()) }
        val client = shadowOf(ui.webView).webViewClient

        // -2 is WebViewClient.ERROR_HOST_LOOKUP, reported for the start URL, which is the main
        // page.
        client.onReceivedError(ui.webView, -2, "host lookup", "https://auth.test/start")
        assertEquals(View.VISIBLE, ui.errorView.visibility)
        assertEquals(View.GONE, ui.webView.visibility)

        // Retry hides the error view and shows the progress bar.
        ui.errorView.findViewById<View>(com.yandex.passport.R.id.button_retry).performClick()
        assertEquals(View.GONE, ui.errorView.visibility)
        assertEquals(View.VISIBLE, ui.progressBar.visibility)
    }
}
