/*
 * Maps the prefixed error-code strings in serialized auth errors to enum constants, so that a
 * payload carrying one of these names decodes to the matching constant.
 */
package com.yandex.go.platform.js_api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant decodes only from its exact SerialName string, and an unlisted string makes
 * decoding throw instead of falling back to Unknown.
 */
@Serializable
internal enum class ErrorCode {

    @SerialName("PortalAuthErrorCode::ERROR_UNKNOWN")
    Unknown,

    @SerialName("PortalAuthErrorCode::ERROR_FAILED")
    Failed,

    @SerialName("PortalAuthErrorCode::ERROR_CANCELED")
    Canceled,

    @SerialName("PortalAuthErrorCode::ERROR_INACTIVE")
    Inactive,

    @SerialName("PortalAuthErrorCode::ERROR_INCOGNITO")
    Incognito,

    @SerialName("PortalAuthErrorCode::ERROR_NO_DEFAULT_ACCOUNT")
    NoDefaultAccount,

    @SerialName("PortalAuthErrorCode::ERROR_ACCOUNT_NOT_FOUND")
    AccountNotFound,

    @SerialName("PortalAuthErrorCode::ERROR_ACCOUNT_NOT_AUTHORIZED")
    AccountNotAuthorized,

    @SerialName("PortalAuthErrorCode::ERROR_CREDENTIALS_NOT_FOUND")
    CredentialsNotFound,

    @SerialName("PortalAuthErrorCode::ERROR_IO_ERROR")
    IOError,

    @SerialName("PortalAuthErrorCode::ERROR_NUMBER_FORMAT")
    NumberFormat,

    /**
     * Any new constant needs its own SerialName, or it is encoded under its Kotlin name.
     */
    @SerialName("PortalAuthErrorCode::ERROR_INVALID_OPTIONS")
    InvalidOptions
}
