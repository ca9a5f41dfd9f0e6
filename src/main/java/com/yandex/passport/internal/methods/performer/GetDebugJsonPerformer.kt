/*
 * Returns the debug JSON string built by the provider utilities, as a plain function of the
 * dependencies rather than a MethodPerformer; a JSONException is logged and rethrown wrapped in
 * AccountsRetrievalException, while other exceptions pass through.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.legacy.LegacyLogger
import org.json.JSONException

internal object GetDebugJsonPerformer : Function2<ProviderDependencies, RpcMethod.GetDebugJson, String> {
    override fun invoke(helper: ProviderDependencies, method: RpcMethod.GetDebugJson): String {
        return try {
            helper.utils.getDebugJSon()
        } catch (e: JSONException) {
            LegacyLogger.d("getDebugJSon()", e)
            throw AccountsRetrievalException(e)
        }
    }
}
