package com.yandex.go.platform.js_api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an authorization error
 * @property errorCode - The error code
 * @property message - The error message
 */
@Serializable
internal class JsAuthError(
    @SerialName("name")
    val errorCode: ErrorCode,
    @SerialName("message")
    override val message: String
) : Throwable(message) {

    /**
     * Prints only the code and leaves the message out of this string.
     */
    override fun toString(): String {
        return "JsAuthError(errorCode=$errorCode)"
    }
}
