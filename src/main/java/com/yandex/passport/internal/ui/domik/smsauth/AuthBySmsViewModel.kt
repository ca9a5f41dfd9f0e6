/*
 * Verifies an SMS code for sign-in. Once the phone is confirmed, it logs in with the track through
 * a DomikLoginInteraction and reports analytics events along the way. A successful login is routed
 * on with its DomikResult. A failure's error code is posted to errorCodeEvent. The interaction
 * shares the base view model's errors and is registered with it at construction.
 */
package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.internal.ui.domik.progress
import com.yandex.passport.internal.ui.domik.runTask
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.SmsAuthStatus
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.DomikLoginInteraction
import com.yandex.passport.internal.interaction.LoginTrackRunnable
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.legacy.async.Task

class AuthBySmsViewModel internal constructor(
    smsCodeVerificationRequest: SmsCodeVerificationRequest,
    domikLoginHelper: DomikLoginHelper,
    private val domikRouter: DomikRouter,
    private val statefulReporter: DomikStatefulReporter,
    requestSmsUseCase: RequestSmsUseCase<AuthTrack>
) : BaseSmsViewModel<AuthTrack>(smsCodeVerificationRequest, requestSmsUseCase) {

    /**
     * Built from errors and errorCodeEvent of the base class, which are already set because the
     * superclass constructor runs before this initializer.
     */
    private val loginInteraction = DomikLoginInteraction(
        domikLoginHelper = domikLoginHelper,
        errors = errors,
        onSuccess = this::onSuccessAuth,
        onFailure = {
            errorCodeEvent.value = it
        }
    )

    /**
     * Stays below loginInteraction because Kotlin runs initializers in textual order; placed above
     * it, this block would register a null.
     */
    init {
        registerInteraction(loginInteraction)
    }

    override fun verifySmsCode(track: BaseTrack) {
        // Throws ClassCastException for any other track type; after this line, track is smart-cast
        // to AuthTrack.
        track as AuthTrack
        statefulReporter.reportEvent(SmsAuthStatus.phoneIsConfirmed)
        loginInteraction.progress.value = true
        loginInteraction.runTask(Task.fromRunnable(LoginTrackRunnable(loginInteraction, track)))
    }

    private fun onSuccessAuth(track: AuthTrack, domikResult: DomikResult) {
        statefulReporter.reportEvent(SmsAuthStatus.authSuccessBySms)
        domikRouter.routeSuccess(track, domikResult)
    }

}
