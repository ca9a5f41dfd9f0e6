/*
 * Models a backend error body with a required error and an optional description read from key
 * error_description.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleErrorResponse(
    val error: BackendError,
    @SerialName("error_description") val description: String? = null,
)
