package com.yandex.passport.internal.network

import app.bradenix.network.readResponseBody
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.network.exception.NetworkException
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

    companion object {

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
