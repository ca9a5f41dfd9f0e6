/*
 * Checks a multistep magic link commit response and throws NetworkException with the first
 * remaining error when status is not "ok".
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.exception.NetworkException
import okhttp3.Response
import org.json.JSONObject

class ParseMultistepMagicLinkCommitResponse(private val parser: BackendParser) : (Response) -> Unit {
    override fun invoke(response: Response) {
        val body = parser.readBody(response)
        val json = JSONObject(body)
        if ("ok" != json.getString("status")) {
            parser.getErrors(json, "errors")?.let { errors ->
                errors.remove("account.auth_passed")
                // With "account.auth_passed" removed, a non-ok status whose only error was that
                // code, or with no errors, returns normally.
                if (errors.size > 0) {
                    throw NetworkException(errors[0])
                }
            }
        }
    }
}
