/*
 * Forwards the JS web-view-ready call, with both callbackId and params, to
 * JsNativeApi.webViewReadyCallback. The call is launched in api.scope on its default context.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction2
import kotlinx.coroutines.launch

class WebViewReadyCallbackHandler(private val api: JsNativeApi) : JsHandler, FunctionAdapter {
    override fun invoke(callbackId: String, params: Array<String>) {
        // invoke returns once the coroutine is launched, so the API call may run after it.
        api.scope.launch {
            api.webViewReadyCallback(callbackId, params)
        }
    }

    override fun getFunctionDelegate(): KFunction<*> {
        val delegate: KFunction2<String, Array<String>, Unit> = api::webViewReadyCallback
        return delegate
    }

    // Handlers are equal when they wrap the same API function.
    override fun equals(other: Any?): Boolean =
        other is JsHandler && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Keyed on the same delegate as equals, so handlers over one api hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
