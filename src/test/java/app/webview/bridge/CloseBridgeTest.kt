/*
 * Checks CloseBridge, which loads its URL into a WebView, injects a script that defines a
 * goplatform API, and receives page calls through the native JavaScript interface. A
 * goplatform.app.close call with a callback id and a JSON array of strings reaches the close
 * listener as that id and the parsed strings. Other names are dropped without a report, and
 * unparseable arguments are reported as a failed JS call. Each simulated call idles the main
 * looper so that posted work finishes before the assertions run.
 */
package app.webview.bridge

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import app.js.bridge.JsFunction
import auth.delegate.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloseBridgeTest {

    /**
     * Collects messages from both reportError overloads; logError and events are ignored.
     */
    private val errors = mutableListOf<String>()

    private val reporter = object : ErrorReporter {
        override fun reportError(message: String, error: Throwable?) { errors += message }
        override fun reportError(tag: String, message: String, error: Throwable?) { errors += message }
        override fun logError(message: String, error: Throwable?) = Unit
        override fun reportEvent(eventName: String, attributes: Map<String, Any?>?) = Unit
    }

    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val closes = mutableListOf<Pair<String, List<String>>>()
    /**
     * The listener records each close as its callback id and argument list.
     */
    private val bridge = CloseBridge("https://rida.example/", webView, reporter) { id, args -> closes += id to args.toList() }

    /** What the page script does: calls the attached native side with a name, an id and the arguments. */
    private fun callFromPage(functionName: String, callbackId: String, argsJson: String) {
        // Fetches the object the bridge registered under the native interface name, then calls its
        // three-String invoke by reflection, as page script would.
        val native = shadowOf(webView).getJavascriptInterface(JsFunction.NATIVE_INTERFACE)
        native.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(native, functionName, callbackId, argsJson)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePageOpensWithAnApiWhoseCloseReachesTheListener() {
        // Constructing the bridge has already loaded its URL into the WebView.
        assertEquals("https://rida.example/", shadowOf(webView).lastLoadedUrl)
        bridge.loader.injectApi()
        val script = shadowOf(webView).lastEvaluatedJavascript
        // The script is passed as the failure message, so a mismatch shows what was injected.
        assertTrue(script, script.startsWith("window.goplatform={") && "'goplatform.app.close'" in script)

        callFromPage("goplatform.app.close", "7", """["done"]""")

        assertEquals(listOf("7" to listOf("done")), closes)
    }

    @Test
    fun unknownNamesAreDroppedAndBadArgumentsReported() {
        // An unknown function name reaches neither the listener nor the reporter.
        callFromPage("goplatform.app.open", "1", "[]")
        // Arguments that are not JSON produce exactly one report, carrying the function name.
        callFromPage("goplatform.app.close", "2", "not json")

        assertTrue(closes.isEmpty())
        assertEquals(listOf("JS call goplatform.app.close failed"), errors)
    }
}
