/*
 * Continues a password sign-in on an already started track, sending no captcha answer, and routes
 * by outcome. Success passes the track and result to the router, which starts registration or the
 * account picker. A server error opens the captcha, and a response error posts a TOTP screen
 * through the auth router's view model. Any other failure becomes an error code, which is either
 * posted for the whole screen or shown as a password error, and then reported.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.ui.reportError
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.analytics.AuthFlowEvent
import com.yandex.passport.internal.network.exception.ResponseException
import com.yandex.passport.internal.network.exception.ServerErrorException
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.TotpFragmentFactory
import com.yandex.passport.internal.ui.domik.totp.TotpFragment

/**
 * Авторизоваться, используя уже начатый трек
 */
internal suspend fun IdentifierViewModel.authorizeByPassword(authTrack: AuthTrack) {
    isLoading.postValue(true)
    val result = domikLoginHelper.authorizeByPassword(authTrack, captchaAnswer = null)
    result.onSuccess {
        statefulReporter.reportEvent(AuthFlowEvent.authSuccess)
        domikRouter.startRegFlowOrAccountPicker(authTrack, it)
    }
    result.onFailure { throwable ->
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, "processAuthorizeByPasswordError", throwable.toString())
        }
        // ServerErrorException is tested before ResponseException; if the first is a subclass of
        // the second, swapping the branches would send captcha cases to the TOTP screen.
        when (throwable) {
            is ServerErrorException -> {
                showCaptcha(authTrack, throwable.captchaUrl, isRetry = false)
            }
            is ResponseException -> {
                statefulReporter.reportEvent(AuthFlowEvent.totpRequired)
                val record = BackStackRecord(TotpFragmentFactory(authTrack), TotpFragment.FRAGMENT_TAG, true)
                // The extra is built from the same track, so the TOTP screen opens with this
                // sign-in's data.
                record.setExtra(authRouter.buildExtra(authTrack))
                authRouter.viewModel.showFragmentEvent.postValue(record)
            }
            else -> {
                val errorCode = errors.exceptionToErrorCode(throwable)
                // Account-not-found and fatal codes go to the screen-wide error LiveData; any
                // other code is shown at the password field.
                if (errors.isAccountNotFound(errorCode.errorCode) || errors.isFatal(errorCode.errorCode)) {
                    errorCodeData.postValue(errorCode)
                } else {
                    showPasswordError(authTrack, errorCode)
                }
                eventReporter.reportError(errorCode)
            }
        }
    }
    // This runs after either branch, so the spinner is cleared even when a captcha or TOTP screen
    // has just been requested.
    isLoading.postValue(false)
}
