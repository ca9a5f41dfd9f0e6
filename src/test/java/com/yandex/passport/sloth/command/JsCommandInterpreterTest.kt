/*
 * Checks how JsCommandInterpreter turns a parsed JavaScript command into a response script. The
 * interpreter sits over a PerformerRegistry holding one instance of each built-in performer, plus
 * any command binders a test passes in. The performers share one event hub and one reporter, so
 * the tests read their effects from hub.resultEvents and from the reported list. A built-in method
 * goes to its performer, another method goes to the binders, and an unbound method yields no
 * script at all.
 */
package com.yandex.passport.sloth.command

import android.app.Application
import app.util.either.Either
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.properties.TestProperties
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.Navigator
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer
import com.yandex.passport.sloth.command.performers.ConditionsMetCommandPerformer
import com.yandex.passport.sloth.command.performers.ConstantResultCommandPerformer
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer
import com.yandex.passport.sloth.command.performers.HintPickerCommandPerformer
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothTheme
import com.yandex.passport.sloth.dependencies.CommandBinder
import com.yandex.passport.sloth.dependencies.ReportDelegate
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsCommandInterpreterTest {

    /**
     * Shared across all interpreters in a test, so counts of reported events add up over several
     * interpreter() calls.
     */
    private val reported = ArrayList<Pair<String, Map<String, String>>>()

    private val reporter = EventReporter(object : ReportDelegate {
        override fun reportEvent(name: String, data: Map<String, String>) {
            reported.add(name to data)
        }

        override fun reportError(error: Throwable) = Unit

        override fun reportInteractorEvent(event: SlothEvent) = Unit
    })

    private val hub = SlothEventHub(reporter)

    private fun interpreter(vararg binders: CommandBinder): JsCommandInterpreter {
        val params = SlothParams(SlothParams2.UserMenuParams(SlothTheme.LIGHT), AccountData.PRODUCTION, null, TestProperties())
        // The binders enter the configuration in the order given, which the binder test depends
        // on; the performers that emit events all get the same hub.
        val registry = PerformerRegistry(
            params,
            SlothPerformConfiguration(binders.toList()),
            ConstantResultCommandPerformer(),
            CloseCommandPerformer(hub),
            ReadyCommandPerformer(params, hub, reporter, Navigator(SlothFlags(false, emptyList(), RegistrationType.Portal))),
            ConditionsMetCommandPerformer(reporter),
            ShowDebugInfoCommandPerformer(hub),
            SocialAuthCommandPerformer(reporter, hub),
            ChooseAccountCommandPerformer(hub),
            SamlSsoAuthCommandPerformer(hub),
            HintPickerCommandPerformer(RuntimeEnvironment.getApplication(), hub),
            StorePhoneNumberCommandPerformer(hub),
            FinishWithUrlCommandPerformer(hub),
            DeletedAccountAuthCommandPerformer(hub, params),
        )
        return JsCommandInterpreter(JsCommandParser(), registry, reporter)
    }

    /** Binds every method to a command that fails with [error]. */
    private fun failingBinder(error: CommandError) = object : CommandBinder {
        // Each binding ignores its params and data and returns Right(error); Right holds the
        // CommandError side of the Either.
        override fun <D> createCommandBinding(method: CommandMethod): ParamCommand<D> = object : ParamCommand<D> {
            override suspend fun performCommand(params: SlothParams, data: D): Either<CommandResult, CommandError> =
                Either.Right(error)
        }
    }

    @Test
    fun builtInMethodGoesToItsPerformerAndItsResultBackToThePage() = runBlocking {
        // Request id "7" with Unit data, since close takes no payload.
        val script = interpreter().performJsCommand(JsCommand(CommandMethod.CLOSE, "7", Unit))

        assertEquals(CloseEvent, hub.resultEvents.replayCache.single())
        // The performer's OK result is serialized to JSON and then quoted as a JavaScript string,
        // and sent back under the same request id.
        assertEquals(
            "window.nativeAMResponse.receive(\"7\", " + JSONObject.quote(OkResult.toJson()) + ")",
            script
        )
        // The last report carries the method name "close" as its message.
        assertEquals("close", reported.last().second["message"])
    }

    @Test
    fun otherMethodsGoToTheFirstBinderAndItsErrorReachesThePageAsCode() = runBlocking {
        // Two binders fail with different errors and save_error is expected, so the first binder
        // in the configuration is the one used.
        val script = interpreter(failingBinder(CommandError.SaveError), failingBinder(CommandError.BadTypesError))
            .performJsCommand(JsCommand(CommandMethod.SAVE_LOGIN_CREDENTIALS, "r1", Unit))

        // The error becomes the JSON {"error":"save_error"}, which is then quoted, so its inner
        // quotes appear escaped in the script.
        assertEquals("window.nativeAMResponse.receive(\"r1\", \"{\\\"error\\\":\\\"save_error\\\"}\")", script)
    }

    @Test
    fun unboundMethodAnswersNothing() = runBlocking {
        // GET_OTP has no performer and no binder here, so no script is produced.
        val script = interpreter().performJsCommand(JsCommand(CommandMethod.GET_OTP, "r2", Unit))

        assertNull(script)
        // An unbound method also reports nothing.
        assertTrue(reported.isEmpty())
    }

    @Test
    fun responseScriptQuotesItsArguments() {
        // A null request id is written as the text "null"; JSON quoting escapes the inner quotes
        // and turns "</" into "<\/".
        val script = interpreter().buildResponseScript("m", null, "say \"hi\"</script>")

        assertEquals("window.nativeAMResponse.receive(\"null\", \"say \\\"hi\\\"<\\/script>\")", script)
        // A null result yields no script even when a request id is given.
        assertNull(interpreter().buildResponseScript("m", "1", null))
        // Exactly one event was reported across the two calls above.
        assertEquals(1, reported.size)
    }
}
