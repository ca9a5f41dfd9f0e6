/*
 * Logs in from raw JSON for the method's environment via LoginController and returns the account's
 * Uid as a Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod

internal open class LoginControllerPerformer(
    val loginController: LoginController
) : MethodPerformer<RpcMethod.AuthorizeByRawJson> {

    override fun perform(method: RpcMethod.AuthorizeByRawJson): Result<Uid> {
        // runCatching also turns a failed cast to AuthAccount into a failed Result.
        return runCatching {
            val environment = method.environmentArgument.value
            val json = method.json.value
            (loginController.login(environment, json, AnalyticsFromValue.RAW_JSON) as AuthAccount).uid
        }
    }
}
