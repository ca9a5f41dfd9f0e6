package com.yandex.passport.internal.ui

import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.network.exception.AccountNotFoundNetworkException
import com.yandex.passport.internal.network.exception.NetworkException
import java.io.IOException

/**
 * Turns a failure into the [EventError] a screen shows and tells the kinds of codes apart.
 */
open class ErrorMapper {

    open fun exceptionToErrorCode(throwable: Throwable): EventError = when (throwable) {
        is AccountNotFoundNetworkException -> EventError(ACCOUNT_NOT_FOUND, throwable)
        // The backend's answers: the message is the backend's error code.
        is NetworkException -> EventError(throwable.message ?: UNKNOWN_ERROR, throwable)
        is IOException -> EventError(NETWORK_ERROR, throwable)
        else -> EventError(UNKNOWN_ERROR, throwable)
    }

    /** [exceptionToErrorCode] under the name the interactions' tasks call it by. */
    fun convert(throwable: Throwable): EventError = exceptionToErrorCode(throwable)

    /** The text shown for [errorCode]: its message where the screens name the code, else the code itself. */
    open fun getErrorMessage(errorCode: String): String {
        val message = MESSAGES[errorCode] ?: MESSAGES[ACCOUNT_NOT_FOUND].takeIf { isAccountNotFound(errorCode) } ?: return errorCode
        return DependencyContainer.getPassportProcessGlobalComponent().applicationContext.getString(message)
    }

    fun isAccountNotFound(errorCode: String): Boolean = errorCode.contains(ACCOUNT_NOT_FOUND)

    fun isFatal(errorCode: String): Boolean = errorCode == UNKNOWN_ERROR || errorCode == NETWORK_ERROR

    companion object {
        const val UNKNOWN_ERROR = "unknown error"
        const val NETWORK_ERROR = "network error"
        const val ACCOUNT_NOT_FOUND = "account.not_found"

        /** The messages of the codes the sign-in screens name, and of the backend's unknown error. */
        private val MESSAGES = mapOf(
            UNKNOWN_ERROR to R.string.passport_error_unknown,
            "unknown" to R.string.passport_error_unknown,
            NETWORK_ERROR to R.string.passport_error_network,
            ACCOUNT_NOT_FOUND to R.string.passport_error_account_not_found,
            "login.empty" to R.string.passport_error_login_empty,
            "password.empty" to R.string.passport_error_password_empty,
            "password.not_matched" to R.string.passport_error_password_not_matched,
            "action.required_external_or_native" to R.string.passport_error_action_required,
            "captcha.required" to R.string.passport_error_captcha_not_matched,
            "local.captcha_empty" to R.string.passport_error_captcha_empty,
            "rfc_otp.empty" to R.string.passport_error_otp_empty,
            "rfc_otp.invalid" to R.string.passport_error_otp_not_matched,
            "fake.rfc_otp.captcha.required" to R.string.passport_error_otp_captcha_required,
            "phone_number.invalid" to R.string.passport_error_phone_number_invalid,
            "code.invalid" to R.string.passport_error_code_invalid,
            "login.not_available" to R.string.passport_error_login_taken,
        )

        /** The error of [throwable] as a new mapper maps it, for callers without a mapper of their own. */
        @JvmStatic
        fun fromThrowable(throwable: Throwable): EventError = ErrorMapper().exceptionToErrorCode(throwable)
    }
}
