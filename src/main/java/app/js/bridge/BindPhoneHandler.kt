/*
 * Adapts the JS phone-binding call to JsNativeApi.bindPhone, passing callbackId and params through
 * unchanged. invoke launches the call in api.scope on Dispatchers.IO and returns without waiting
 * for it. Equality and hashing are keyed on the bound reference from getFunctionDelegate.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindPhoneHandler(private val api: JsNativeApi) : JsHandler, FunctionAdapter {
    override operator fun invoke(callbackId: String, params: Array<String>) {
        api.scope.launch(Dispatchers.IO) {
            api.bindPhone(callbackId, params)
        }
    }

    override fun getFunctionDelegate(): KFunction<*> {
        val delegate: KFunction2<String, Array<String>, Unit> = api::bindPhone
        return delegate
    }

    // Handlers are equal when they wrap the same API function.
    override fun equals(other: Any?): Boolean =
        other is JsHandler && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so equal handlers land in the same hash
     * bucket.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
