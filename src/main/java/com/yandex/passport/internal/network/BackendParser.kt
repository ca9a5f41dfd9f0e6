package com.yandex.passport.internal.network

import app.bradenix.network.readResponseBody
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.response.AuthResponse2
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Reads the backend's JSON answers: {"status": "ok", ...} on success, or a list of error codes.
 */
class BackendParser(
    private val eventReporter: EventReporter,
    private val clock: Clock,
) {

    fun readBody(response: Response): String = Companion.readBody(response)

    fun getErrors(json: JSONObject, key: String): MutableList<String>? = Companion.getErrors(json, key)

    /**
     * Reads the answer that ends an authorization on a track: the master token, the client token
     * bound to [clientId], the payment authorization when required and, in the remaining fields,
     * the account's user info.
     */
    @Throws(IOException::class)
    fun parseCommit(response: Response, trackId: String, clientId: String): AuthResponse2 {
        val json = parseJson(response)
        checkStatus(json)
        val xToken = json.optString("x_token").takeUnless { it.isEmpty() || it == "-" }
        val accessToken = json.optString("access_token").takeUnless { it.isEmpty() }
        val paymentAuthUrl = json.optString("payment_auth_url").takeUnless { it.isEmpty() }
        val paymentAuthContextId = json.optString("payment_auth_context_id").takeUnless { it.isEmpty() }
        val paymentAuthAppIds = json.optJSONArray("payment_auth_app_ids")
            ?.let { ids -> List(ids.length()) { ids.getString(it) } }
            .orEmpty()
        TOP_LEVEL_KEYS.forEach { json.remove(it) }
        return AuthResponse2(
            MasterToken(xToken),
            UserInfo.deserialize(json.toString(), null, clock.currentTimeMillis()),
            accessToken?.let { ClientToken(it, clientId) },
            if (paymentAuthUrl != null && paymentAuthContextId != null) {
                PaymentAuthArguments(paymentAuthUrl, paymentAuthContextId, paymentAuthAppIds)
            } else {
                null
            },
        )
    }

    /**
     * The answer to a magic link or restore on a track has the form of [parseCommit]'s.
     */
    @Throws(IOException::class)
    fun parseMagicLinkTrack(response: Response, trackId: String, clientId: String): AuthResponse2 =
        parseCommit(response, trackId, clientId)

    companion object {

        private val TOP_LEVEL_KEYS = listOf(
            "status",
            "x_token",
            "access_token",
            "payment_auth_url",
            "payment_auth_context_id",
            "payment_auth_app_ids",
        )

        @Throws(IOException::class)
        fun readBody(response: Response): String = readResponseBody(response)

        @Throws(IOException::class)
        fun parseJson(response: Response): JSONObject = JSONObject(readBody(response))

        /**
         * The error codes under [key], or null when the answer has none.
         */
        fun getErrors(json: JSONObject, key: String): MutableList<String>? {
            val array = json.optJSONArray(key) ?: return null
            return MutableList(array.length()) { array.getString(it) }
        }

        /**
         * The first error code under [key], or null when there is none.
         */
        fun getErrorString(json: JSONObject, key: String): String? = getErrors(json, key)?.firstOrNull()

        fun logError(error: String) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "Backend error: $error")
            }
        }

        /**
         * Throws the first backend error when the status is not "ok".
         */
        fun checkStatus(json: JSONObject) {
            val status = json.optString("status")
            if (status != "ok") {
                val error = getErrorString(json, "errors") ?: status
                logError(error)
                throw NetworkException(error)
            }
        }

        fun parseMasterTokenMailish(response: Response): MasterToken {
            val json = parseJson(response)
            checkStatus(json)
            return MasterToken.fromValue(json.getString("x_token"))
        }

        fun parseMasterTokenMailishExt(response: Response): MasterToken = parseMasterTokenMailish(response)
    }
}
