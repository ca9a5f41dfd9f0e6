/*
 * Drives SlothUiController over a real SlothUi built on a Robolectric activity. Its
 * SlothReporter's interactor stub records the data map of each reported event and each auth
 * outcome. The tests switch the controller between progress, web view and error screens and read
 * the result off view visibility and the recorded events. Back-button clicks are followed by
 * idling the main looper so posted work runs before the checks. The last test runs
 * OnErrorLaunchAction against the same interactor to see which outcome it reports.
 */
package com.yandex.passport.sloth.ui

import android.app.Activity
import android.app.Application
import android.graphics.drawable.RippleDrawable
import android.os.Looper
import android.view.View
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.string.StringKey
import com.yandex.passport.sloth.ui.webview.OnErrorLaunchAction
import com.yandex.passport.sloth.url.UrlCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothUiControllerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val resources = object : ResourceProvider {
        override fun getStringRes(string: StringKey): Int = android.R.string.ok
        override fun getErrorStringRes(errorCode: String?): Int = android.R.string.ok
    }

    /**
     * Holds event.data of each SlothEvent the reporter hands to the interactor, in arrival order.
     */
    private val events = mutableListOf<Map<String, String>>()

    private val results = mutableListOf<AuthOutcome>()

    /**
     * The interactor stub answers every URL with ProceedCommand, processes none (null) and offers
     * no URLs or wishes, so only onEvent and showResult leave a trace.
     */
    private val reporter = SlothReporter().apply {
        interactor = object : SlothController {
            override val urls: Flow<CommonUrl> = emptyFlow()
            override val wishes: Flow<SlothUiAction> = emptyFlow()
            override fun onEvent(event: SlothEvent) {
                events += event.data
            }
            override fun parseUrl(url: String): UrlCommand = UrlCommand.ProceedCommand
            override suspend fun processUrl(url: String): String? = null
            override suspend fun showResult(result: AuthOutcome) {
                results += result
            }
        }
    }

    private val ui = SlothUi(activity, resources)

    private val controller = SlothUiController(ui, resources, reporter)

    @Test
    fun `each change of state is reported once, from the old state to the new`() {
        // The first reported change goes from WebView to Progress, so the controller starts in the
        // WebView state; four calls yield two events because repeating the current state reports
        // nothing.
        controller.showProgress {}
        controller.showProgress {}
        controller.showWebView()
        controller.showWebView()

        assertEquals(
            listOf(mapOf("from" to "WebView", "to" to "Progress"), mapOf("from" to "Progress", "to" to "WebView")),
            events
        )
        assertEquals(View.VISIBLE, ui.webView.visibility)
        // While the web view is shown, the holder's root is GONE.
        assertEquals(View.GONE, ui.holder.root.visibility)
    }

    @Test
    fun `the back button of the connection error runs the latest callback, and progress's cancel runs retryCallback`() {
        val calls = mutableListOf<String>()
        controller.showConnectionError { calls += "first" }
        // The second showConnectionError replaces the first callback, so the back click below runs
        // only second.
        controller.showConnectionError { calls += "second" }

        ui.holder.backButton.performClick()
        // Idling the main looper runs anything the click posted before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle()
        // After its back button runs, the error screen is still the one shown: the web view stays
        // GONE and the message VISIBLE.
        assertEquals(View.GONE, ui.webView.visibility)
        assertEquals(View.VISIBLE, ui.holder.messageView.visibility)

        // retryCallback is set before showProgress, and the progress screen's back button runs it;
        // the lambda given to showProgress is empty, so calls ends as second then retry.
        controller.retryCallback = { calls += "retry" }
        controller.showProgress {}
        ui.holder.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("second", "retry"), calls)
    }

    @Test
    fun `showWebView after an error screen shows the web view again`() {
        // Both the not-found and the unexpected error screens must give way to the web view, with
        // the holder root hidden again.
        controller.showNotFoundError {}
        controller.showWebView()
        assertEquals(View.VISIBLE, ui.webView.visibility)
        assertEquals(View.GONE, ui.holder.root.visibility)

        controller.showUnexpectedError {}
        controller.showWebView()
        assertEquals(View.VISIBLE, ui.webView.visibility)
        assertEquals(View.GONE, ui.holder.root.visibility)
    }

    @Test
    fun `the error screen's back button is drawn with the theme's pressable background`() {
        controller.showConnectionError {}
        // Checked straight after the first error screen is shown, with no click or looper idling,
        // so the background must already be in place when the screen is built.
        assertTrue(ui.holder.backButton.background is RippleDrawable)
    }

    @Test
    fun `the web flow's error action reports a failed sign-in, not a completed one`() {
        // The action launches on an Unconfined scope, so showResult has run by the time results is
        // read, and the only outcome must be FailedCurrentAuth(false).
        OnErrorLaunchAction(CoroutineScope(Dispatchers.Unconfined), reporter.interactor!!).invoke()
        assertEquals(listOf(AuthOutcome.FailedCurrentAuth(false)), results)
    }
}
