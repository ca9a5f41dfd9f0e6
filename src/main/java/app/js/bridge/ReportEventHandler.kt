/*
 * Handles the JS goal-report call synchronously. invoke hands params to api.eventReporter and then
 * answers the callback through api.sendResult with a null payload.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KFunction
import kotlinx.serialization.serializer

class ReportEventHandler(private val api: JsNativeApi) : JsHandler, FunctionAdapter {
    override fun invoke(callbackId: String, params: Array<String>) {
        api.eventReporter.reportJsEvent(null, params)
        api.sendResult("goplatform.app.reportGoalReached", callbackId, null, serializer<String>(), false)
    }

    override fun getFunctionDelegate(): KFunction<*> {
        // Used for identity only: invoke never calls reportEvent, but equality and hashing are
        // keyed on this reference.
        return api::reportEvent
    }

    // Handlers are equal when they wrap the same API function.
    override fun equals(other: Any?): Boolean =
        other is JsHandler && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
