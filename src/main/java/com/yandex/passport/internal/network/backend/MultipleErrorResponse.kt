/*
 * Models an error body that may carry one error, a list of errors, or a description, each optional
 * through defaults.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MultipleErrorResponse(
    val error: BackendError? = null,
    val errors: List<BackendError> = emptyList(),
    @SerialName("error_description") val description: String? = null
)
