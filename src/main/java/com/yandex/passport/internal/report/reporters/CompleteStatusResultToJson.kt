/*
 * Turns a complete-status request result into a JSON string with the Json instance held by
 * ErrorResponseJson, so the output follows that instance's settings.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import kotlinx.serialization.encodeToString

internal object CompleteStatusResultToJson : (CompleteStatusRequest.Result) -> Any? {
    override fun invoke(result: CompleteStatusRequest.Result): Any? {
        return ErrorResponseJson.json.encodeToString(result)
    }
}
