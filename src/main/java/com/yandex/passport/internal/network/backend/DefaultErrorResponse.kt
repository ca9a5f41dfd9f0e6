/*
 * Models a backend error body whose errors list must be present to decode.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError
import kotlinx.serialization.Serializable

@Serializable
data class DefaultErrorResponse(
    val errors: List<BackendError>
)
