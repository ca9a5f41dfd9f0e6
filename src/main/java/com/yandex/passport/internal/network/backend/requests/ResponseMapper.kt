/*
 * Adapts an experiments request result into an ExperimentsResponse, attaching the extra string
 * given at construction (possibly null) to every mapped result.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.response.ExperimentsResponse

internal class ResponseMapper(private val extra: String?) : (ExperimentsRequest.Result) -> ExperimentsResponse {
    override fun invoke(result: ExperimentsRequest.Result): ExperimentsResponse {
        return ExperimentsResponse(result, extra)
    }
}
