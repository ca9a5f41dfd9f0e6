/*
 * Turns a phone-bind submit response into a PhoneBindResult holding the track id, international
 * number, resend deadline in local milliseconds and code length. Backend errors are logged and
 * thrown before any field is read.
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.response.SmsResult
import okhttp3.Response
import java.util.concurrent.TimeUnit

class ParseBindPhoneSubmitResponse : (Response) -> SmsResult.PhoneBindResult {
    override fun invoke(response: Response): SmsResult.PhoneBindResult {
        val responseJson = BackendParser.parseJson(response)
        val errorString = BackendParser.getErrorString(responseJson, "errors")
        // A non-null error string aborts parsing with a NetworkException carrying that string.
        if (errorString != null) {
            BackendParser.logError(errorString)
            throw NetworkException(errorString)
        }
        val trackId: String = responseJson.getString("track_id")
        // The server gives the deadline in seconds, for example 1700000000 becomes 1700000000000
        // ms.
        val denyResendUntil: Long = TimeUnit.SECONDS.toMillis(responseJson.getInt("deny_resend_until").toLong())
        val phone = responseJson.getJSONObject("number").getString("international")
        // A missing code_length falls back to 6.
        val codeLength = responseJson.optInt("code_length", 6)

        // Corrects the resend deadline by the offset between server and local clocks
        val receivedDate = response.headers.getDate("Date")
        val receivedTime = receivedDate?.time ?: System.currentTimeMillis()
        // If the server's Date is 3000 ms ahead of the local clock, the difference is 3000 and the
        // deadline moves 3000 ms earlier; without a Date header it is about zero.
        val serverSubtractedTimeDiff = receivedTime - System.currentTimeMillis()
        return SmsResult.PhoneBindResult(
            trackId,
            phone,
            denyResendUntil - serverSubtractedTimeDiff,
            codeLength
        )
    }
}
