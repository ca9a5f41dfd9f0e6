/*
 * Feeds page URLs that carry error codes to SlothErrorProcessor and checks three things: the
 * UrlCommand it returns, what it emits to the event hub, and what it reports. The processor shares
 * one EventReporter with the hub and uses a coroutine scope on unconfined dispatchers. Emissions
 * therefore land in the hub's replay cache before process returns.
 */
package com.yandex.passport.sloth

import android.app.Application
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.sloth.dependencies.ReportDelegate
import com.yandex.passport.sloth.url.UrlCommand
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothErrorProcessorTest {

    /**
     * Holds the name and data of every reportEvent call; the delegate's other methods drop what
     * they get.
     */
    private val reported = mutableListOf<Pair<String, Map<String, String>>>()

    private val reporter = EventReporter(object : ReportDelegate {
        override fun reportEvent(name: String, data: Map<String, String>) {
            reported += name to data
        }

        override fun reportError(error: Throwable) = Unit

        override fun reportInteractorEvent(event: SlothEvent) = Unit
    })

    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val hub = SlothEventHub(reporter)

    private val processor = SlothErrorProcessor(reporter, hub, SlothCoroutineScope(dispatchers, reporter))

    @Test
    fun wrongWayErrorCancelsAndSendsTheParsedErrors() {
        // The errors value decodes to "2FA.ya_team_wrong_way, other" and splits at the comma into
        // two trimmed errors; the wrong-way code is what turns the result into a cancel.
        val command = processor.process("https://passport.example/auth?errors=2FA.ya_team_wrong_way,%20other")

        assertEquals(UrlCommand.CancelCommand, command)
        // single() requires exactly one result event, carrying both parsed errors in URL order.
        assertEquals(
            SlothErrorResult(listOf(SlothError("2FA.ya_team_wrong_way"), SlothError("other"))),
            hub.resultEvents.replayCache.single()
        )
        // The report keeps the whole decoded errors text, with its comma and space, under the
        // error key.
        assertTrue(reported.any { it.first == "webam_error" && it.second["error"] == "2FA.ya_team_wrong_way, other" })
    }

    @Test
    fun otherErrorIsShownUnlessThePageAlreadyShowedIt() {
        // The error here arrives in the fragment as error= rather than in the query as errors=,
        // and is still shown.
        assertEquals(
            UrlCommand.ShowErrorAndClose("password.not_matched"),
            processor.process("https://passport.example/auth#error=password.not_matched")
        )
        // errorShownToUser=true turns the same kind of error into a dismiss, so it is not shown a
        // second time.
        assertEquals(
            UrlCommand.DismissCommand,
            processor.process("https://passport.example/auth?errors=password.not_matched&errorShownToUser=true")
        )
        // Errors other than wrong-way must emit no result event.
        assertTrue(hub.resultEvents.replayCache.isEmpty())
    }
}
