/*
 * Signs a user in from an external action with a cookie, then either routes onward or shows an
 * error. authorizeByCookie runs the cookie use case in a coroutine. On success it reports the
 * event and routes with the returned account; on failure it clears loading and publishes the error
 * code.
 */
package com.yandex.passport.internal.ui.domik.extaction

import com.yandex.passport.internal.ui.domik.postMessage
import com.yandex.passport.internal.ui.reportError
import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.DomikEvent2
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.launch

class ExternalActionViewModel(
    private val authByCookieUseCase: AuthByCookieUseCase,
    private val eventReporter: EventReporter2,
    private val domikRouter: DomikRouter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val statefulReporter: DomikStatefulReporter,
) : BaseDomikViewModel() {

    /**
     * The coroutine lives in viewModelScope, so it is cancelled if the view model is cleared
     * before the use case returns. A null authTrack sends a null track id.
     */
    fun authorizeByCookie(uid: Cookie, authTrack: AuthTrack?) {
        viewModelScope.launch {
            authByCookieUseCase.execute(
                AuthByCookieUseCase.Params(
                    cookie = uid,
                    analyticsFromValue = AnalyticsFromValue.FROM_EXTERNAL_ACTION,
                    trackId = authTrack?.trackId
                )
            ).onSuccess { passportAccount ->
                statefulReporter.reportEvent(DomikEvent2.authSuccess)
                // The returned account becomes the master account, with no login action and the
                // password screen as login screen. The track, possibly null, goes to the router
                // unchanged.
                domikRouter.route(
                    track = authTrack,
                    domikArguments = DomikArguments.createWithDefaults(
                        masterAccount = passportAccount,
                        loginAction = null,
                        loginScreen = LoginScreen.PASSWORD,
                    )
                )

            }.onFailure { throwable ->
                isLoading.postMessage(false)
                // One mapped code drives both the error event for the UI and the analytics report.
                val errorCode = errors.exceptionToErrorCode(throwable)
                errorCodeEvent.postMessage(errorCode)
                eventReporter.reportError(errorCode)
            }
        }
    }
}
