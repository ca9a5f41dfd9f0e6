package com.yandex.passport.internal.ui.domik

import android.content.Context
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.EventError

/**
 * The [ErrorMapper] of the sign-in screens. A subclass may claim error codes with [handlesError]
 * and give their text with [getErrorMessage]; this one claims none.
 */
open class DomikErrors : ErrorMapper() {

    open fun handlesError(errorCode: String): Boolean = false

    open fun getErrorMessage(context: Context): String? = null

    /** [exceptionToErrorCode] under the names the sign-in view models call it by. */
    fun toError(throwable: Throwable): EventError = exceptionToErrorCode(throwable)
    fun toErrorState(throwable: Throwable): EventError = exceptionToErrorCode(throwable)
    fun toErrorCode(throwable: Throwable): EventError = exceptionToErrorCode(throwable)
    fun errorOf(throwable: Throwable): EventError = exceptionToErrorCode(throwable)
    fun mapException(throwable: Throwable): EventError = exceptionToErrorCode(throwable)
    fun mapError(throwable: Throwable): EventError = exceptionToErrorCode(throwable)

    /** [getErrorMessage] under the name the login and password screens call it by. */
    fun getMessage(errorCode: String): String = getErrorMessage(errorCode)
}
