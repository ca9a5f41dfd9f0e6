/*
 * Runs a parsed JsCommand and turns its outcome into a JavaScript call string for the web page.
 * The method's ordinal picks a performer from PerformerRegistry, and a configured binder is the
 * fallback. The performer's Either result becomes either its success JSON or an {"error": code}
 * object. Both are passed through buildResponseScript, which reports MessageSentEvent before
 * returning the script.
 */
package com.yandex.passport.sloth.command

import app.logging.Assertions
import app.util.either.Either
import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.SlothEvent
import org.json.JSONObject

internal class JsCommandInterpreter(
    val commandParser: JsCommandParser,
    val commandPerformer: PerformerRegistry,
    val reporter: EventReporter,
) {

    // Builds the script that hands the response back to the web page
    fun buildResponseScript(method: String, requestId: String?, message: String?): String? {
        // A null message means there is nothing to send, so no event is reported and no script is
        // built.
        if (message == null) return null

        reporter.report(SlothEvent.MessageSentEvent(method))

        // quote escapes both arguments into JS string literals. For example, method "ready",
        // request "r1" and message "{}" give window.nativeAMResponse.receive("r1", "{}"). A null
        // requestId becomes the quoted text "null".
        return "window.nativeAMResponse.receive(" +
                JSONObject.quote(requestId.toString()) +
                ", " +
                JSONObject.quote(message) +
                ")"
    }

    suspend fun <D> performJsCommand(command: JsCommand<D>): String? {
        // Branches follow the declaration order of CommandMethod
        @Suppress("UNCHECKED_CAST")
        val performer = when (command.method.ordinal) {
            0 -> commandPerformer.chooseAccount
            5 -> commandPerformer.samlSsoAuth
            6 -> commandPerformer.deletedAccountAuth
            7 -> commandPerformer.socialAuth
            11 -> commandPerformer.storePhoneNumber
            12 -> commandPerformer.requestPhoneNumberHint
            13 -> commandPerformer.close
            14 -> commandPerformer.ready
            17 -> commandPerformer.sendMetrics
            18 -> commandPerformer.showDebugInfo
            23 -> commandPerformer.finishWithUrl
            20 -> commandPerformer.stub
            else -> {
                // The first binder that returns a non-null binding for this method wins. That
                // binding is wrapped with the registry's shared params.
                val commandBinding =
                    commandPerformer.slothPerformConfiguration.binders.firstNotNullOfOrNull { it.createCommandBinding<D>(command.method) }
                        ?.let {
                            PerformerRegistry.ParamCommandAdapter(commandPerformer.params, it)
                        }
                if (commandBinding == null && Assertions.isEnabled) {
                    Assertions.fail("no performer for method: ${command.method}")
                }
                // With assertions off, a method that no binder handles falls back to
                // NoResultCommand.
                commandBinding ?: NoResultCommand()
            }
        } as Command<D>
        val result = performer.performCommand(command.data)
        // Left holds a CommandResult whose JSON is sent as is. Right holds a CommandError.
        return when (result) {
            is Either.Left -> buildResponseScript(command.method.methodName, command.requestId, result.value.toJson())
            is Either.Right -> {
                val json = JSONObject()
                // ArgMissingError("phone") yields the message {"error":"phone_missing"}.
                json.put("error", result.value.code)
                buildResponseScript(command.method.methodName, command.requestId, json.toString())
            }
        }
    }
}
