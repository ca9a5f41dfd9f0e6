/*
 * Checks JsEventReporter with an ErrorReporter that records each reported event and its attributes
 * into events. getTimeSinceLaunchParam needs launchState.startTime before it answers.
 * reportJsEvent takes an event name plus optional JSON params from the JS arguments and merges in
 * the extra pair.
 */
package app.metrica.launch

import android.app.Application
import android.os.SystemClock
import auth.delegate.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsEventReporterTest {

    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    private val reporter = JsEventReporter(
        object : ErrorReporter {
            override fun reportError(message: String, error: Throwable?) = Unit
            override fun reportError(tag: String, message: String, error: Throwable?) = Unit
            override fun logError(message: String, error: Throwable?) = Unit
            override fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
                events += eventName to attributes.orEmpty()
            }
        },
        { _, _ -> }
    )

    @Test
    fun timeSinceLaunchIsGivenOnlyOnceTheStartTimeIsSet() {
        assertNull(reporter.getTimeSinceLaunchParam("cmd"))

        // The application's start sets the launch time under this name.
        reporter.launchState.startTime = SystemClock.elapsedRealtime() - 1500

        val param = reporter.getTimeSinceLaunchParam("cmd")!!
        assertEquals("timesinceapplaunch", param.first)
        // The start lies 1500 ms back on the elapsed-realtime clock, so at least that much time
        // has passed.
        assertTrue(param.second.toLong() >= 1500)
    }

    @Test
    fun jsEventNameAloneOrWithJsonParamsIsReportedAndTheExtraWins() {
        // The first argument is the event name, and the extra pair becomes its attributes.
        reporter.reportJsEvent("k" to "extra", arrayOf("opened"))
        // The JSON's k is replaced by the extra's value while n is kept, so the extra is merged
        // last.
        reporter.reportJsEvent("k" to "extra", arrayOf("clicked", """{"k":"json","n":"1"}"""))

        assertEquals(
            listOf(
                "opened" to mapOf<String, Any?>("k" to "extra"),
                "clicked" to mapOf<String, Any?>("k" to "extra", "n" to "1")
            ),
            events
        )
    }

    @Test
    fun jsEventWithoutNameOrWithTooManyParamsIsDropped() {
        reporter.reportJsEvent(null, emptyArray())
        // Three arguments are more than a name plus one JSON object, so nothing is reported.
        reporter.reportJsEvent(null, arrayOf("a", "{}", "c"))

        assertTrue(events.isEmpty())
    }
}
