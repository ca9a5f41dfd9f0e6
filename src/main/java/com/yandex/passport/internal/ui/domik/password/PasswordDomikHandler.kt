/*
 * Reuses the whole setup of IdentifierViewModel and changes only two of its hooks. A captcha
 * request becomes an analytics event plus a captcha screen, which is posted through the auth
 * router's shared view model. A password error is posted to the base class's errors stream for the
 * screen to observe. The typealias at the end gives the password screen this class under the name
 * PasswordViewModel.
 */
package com.yandex.passport.internal.ui.domik.password

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.analytics.AuthResult
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.CaptchaFragmentCallable
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

/**
 * Every constructor argument goes straight to the base constructor in the order the base declares
 * it. None is stored here, because plain constructor parameters are not visible in member
 * functions. So the overrides below reach statefulReporter and authRouter as members of the base
 * class.
 */
internal class PasswordDomikHandler(
    domikLoginHelper: DomikLoginHelper,
    eventReporter: EventReporter2,
    clientChooser: ApiEnvironmentRegistry,
    flagRepository: FlagResolverChain,
    contextUtils: AppContextHelper,
    analyticsHelper: AnalyticsHelper,
    properties: PassportProperties,
    statefulReporter: DomikStatefulReporter,
    domikRouter: DomikRouter,
    regRouter: RegRouter,
    authRouter: AuthRouter,
    authByCookieUseCase: AuthByCookieUseCase,
    requestSmsAuthUseCase: RequestSmsUseCase<AuthTrack>,
    requestSmsRegUseCase: RequestSmsUseCase<RegTrack>,
    startAuthorizationUseCase: StartAuthorizationUseCase,
) : IdentifierViewModel(
    domikLoginHelper,
    eventReporter,
    clientChooser,
    flagRepository,
    contextUtils,
    analyticsHelper,
    properties,
    statefulReporter,
    domikRouter,
    regRouter,
    authRouter,
    authByCookieUseCase,
    requestSmsAuthUseCase,
    requestSmsRegUseCase,
    startAuthorizationUseCase
) {
    override fun showCaptcha(authTrack: AuthTrack, captchaUrl: String, isCaptchaNeeded: Boolean) {
        // The captchaRequired event is reported before the screen is posted, so analytics records
        // the request even if the fragment is never shown.
        statefulReporter.reportEvent(AuthResult.captchaRequired)
        // postValue hands the record to the shared commonViewModel's LiveData, so this works from
        // any thread and its observers receive it on the main thread. The record wraps the track
        // and the captcha URL together with CaptchaFragment's tag.
        authRouter.commonViewModel.showFragmentEvent.postValue(
            BackStackRecord(CaptchaFragmentCallable(authTrack, captchaUrl), CaptchaFragment.FRAGMENT_TAG, true, 3)
        )
    }

    override fun showPasswordError(authTrack: AuthTrack, errorCode: EventError) {
        // Only the error code is published; the track plays no part. Because LiveData keeps only
        // the latest value, two errors posted before the observer runs reach it as the last one
        // alone.
        errors.postValue(errorCode)
    }
}

/** The name the password screen gives its view model, the one the component's newPasswordViewModel makes. */
internal typealias PasswordViewModel = PasswordDomikHandler
