/*
 * Checks a multistep magic link invalidate response, returning normally only when status is "ok".
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.exception.NetworkException
import okhttp3.Response
import org.json.JSONObject

class ParseMultistepMagicLinkInvalidateResponse(private val parser: BackendParser) : (Response) -> Unit {
    override fun invoke(response: Response) {
        val body = parser.readBody(response)
        val json = JSONObject(body)
        val status = json.getString("status")
        if ("ok" != status) {
            parser.getErrors(json, "errors")?.let { errors ->
                if (errors.size > 0) {
                    throw NetworkException(errors[0])
                }
            }
            // When errors are absent or empty, the status string itself becomes the exception
            // message, so a non-ok status always throws.
            throw NetworkException(status)
        }
    }
}
