/*
 * Runs cookie-based authorization on behalf of the view model and publishes the outcome. On
 * success the listener gets the account, on failure authResult becomes PassportSideAuthFailed, and
 * the progress flag is cleared last.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.internal.ui.domik.socialCode
import com.yandex.passport.internal.ui.invoke
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

internal suspend fun SamlSsoAuthViewModel.authorizeByCookie(uid: Cookie, authTrack: AuthTrack?) {
    val result = authByCookieUseCase(
        AuthByCookieUseCase.Params(
            cookie = uid,
            analyticsFromValue = AnalyticsFromValue.analyticsFromValue,
            socialCode = authTrack?.socialCode
        )
    )
    if (result.isSuccess) {
        samlSsoAuthListener.onAccountAuthorized(authTrack, result.getOrThrow())
    }
    // A Result is either success or failure, so exactly one branch above or here runs.
    if (result.exceptionOrNull() != null) {
        authResult.value = AuthResult.PassportSideAuthFailed
    }
    showProgressData.value = false
}
