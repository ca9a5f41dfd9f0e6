package com.yandex.passport.internal.ui

import com.yandex.passport.internal.network.exception.AccountNotFoundNetworkException
import com.yandex.passport.internal.network.exception.FailedResponseException
import java.io.IOException

/**
 * Turns a failure into the [EventError] a screen shows and tells the kinds of codes apart.
 */
open class ErrorMapper {

    open fun exceptionToErrorCode(throwable: Throwable): EventError = when (throwable) {
        is AccountNotFoundNetworkException -> EventError(ACCOUNT_NOT_FOUND, throwable)
        is FailedResponseException -> EventError(throwable.message ?: UNKNOWN_ERROR, throwable)
        is IOException -> EventError(NETWORK_ERROR, throwable)
        else -> EventError(UNKNOWN_ERROR, throwable)
    }

    /** [exceptionToErrorCode] under the name the interactions' tasks call it by. */
    fun convert(throwable: Throwable): EventError = exceptionToErrorCode(throwable)

    /** The text shown for [errorCode]: the code itself, as the backend sends no text for it. */
    open fun getErrorMessage(errorCode: String): String = errorCode

    fun isAccountNotFound(errorCode: String): Boolean = errorCode.contains(ACCOUNT_NOT_FOUND)

    fun isFatal(errorCode: String): Boolean = errorCode == UNKNOWN_ERROR || errorCode == NETWORK_ERROR

    companion object {
        const val UNKNOWN_ERROR = "unknown error"
        const val NETWORK_ERROR = "network error"
        const val ACCOUNT_NOT_FOUND = "account.not_found"

        /** The error of [throwable] as a new mapper maps it, for callers without a mapper of their own. */
        @JvmStatic
        fun fromThrowable(throwable: Throwable): EventError = ErrorMapper().exceptionToErrorCode(throwable)
    }
}
