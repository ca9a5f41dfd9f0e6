/*
 * Signs in with a cookie on behalf of the identifier view model and routes the outcome. The
 * cookie, the cookie-auth analytics source and the track id go into the use case, whose result is
 * handled in two branches. On success, the track's mailing status (if any) goes to the router,
 * which then finishes with a password-screen result. On failure, the mapped error code is posted
 * and reported.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.ui.invoke
import com.yandex.passport.internal.ui.reportError
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.AuthResult
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

internal suspend fun IdentifierViewModel.authorizeByCookie(
    uid: Cookie,
    authTrack: AuthTrack
) {
    val result = authByCookieUseCase(
        AuthByCookieUseCase.AuthByCookieParams(
            uid,
            AnalyticsFromValue.authByCookie,
            authTrack.trackId
        )
    )
    result.onSuccess {
        statefulReporter.reportEvent(AuthResult.authSuccessByCookie)
        val domikResult = DomikResult.create(it, null, LoginScreen.PASSWORD)
        // The track's mailing status is handed to the router before finishing.
        authTrack.unsubscribeMailingStatus?.let { status ->
            domikRouter.unsubscribeMailingHolder.update(status)
        }
        domikRouter.finishWithResult(domikResult, authTrack, false)
    }
    result.onFailure {
        // This function never sets loading to true, and only the failure branch clears it; a
        // success leaves it as the caller set it.
        isLoading.postValue(false)
        val errorCode = errors.exceptionToErrorCode(it)
        errorCodeData.postValue(errorCode)
        eventReporter.reportError(errorCode)
    }
}
