package com.yandex.passport.internal.network.response

import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest

/**
 * The experiments the backend returned, with the server time (in seconds) of the answer, or null
 * when the response had no usable Date header.
 */
internal data class ExperimentsResponse(
    val result: ExperimentsRequest.Result,
    val serverTime: String?,
)
