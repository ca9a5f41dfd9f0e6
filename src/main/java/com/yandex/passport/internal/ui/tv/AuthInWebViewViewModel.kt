/*
 * Signs a user in with a cookie taken from a web-view login. authorizeByCookie turns loading on,
 * then runs AuthByCookieUseCase in viewModelScope, tagged AUTH_IN_WEBVIEW. On success it posts the
 * account to masterAccount. On failure it clears loading, maps the throwable to an ErrorCode,
 * posts the code to errors and reports it.
 */
package com.yandex.passport.internal.ui.tv

import com.yandex.passport.internal.ui.invoke
import com.yandex.passport.internal.ui.reportError
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.launch

internal class AuthInWebViewViewModel(
    private val authByCookieUseCase: AuthByCookieUseCase,
    private val eventReporter: EventReporter2,
) : BaseViewModel() {
    private val errors3 = ErrorMapper()
    val masterAccount = SingleLiveEvent<PassportAccount>()

    /**
     * A null track gives a null sessionId; otherwise its trackId is passed on.
     */
    fun authorizeByCookie(track: BaseTrack?, cookie: Cookie) {
        isLoading.postValue(true)
        viewModelScope.launch {
            val result = authByCookieUseCase(
                params = AuthByCookieUseCase.AuthByCookieParams(
                    cookie = cookie,
                    source = AnalyticsFromValue.AUTH_IN_WEBVIEW,
                    sessionId = track?.trackId
                )
            )
            // isLoading is not reset on success; it stays true while the observer of masterAccount
            // handles the account.
            result.onSuccess {
                masterAccount.postValue(it)
            }.onFailure {
                isLoading.postValue(false)
                val errorCode = errors3.exceptionToErrorCode(it)
                errors.postValue(errorCode)
                eventReporter.reportError(errorCode)
            }
        }
    }
}
