/*
 * Runs the turbo authorization flow. startAuth passes the current track to
 * StartAuthorizationUseCase together with one callback per outcome, and each callback reports a
 * registration status, opens a screen through one of the routers, or falls back to SMS
 * registration through requestSmsRegistration. The loading state of the start use case is mirrored
 * into isLoading for the whole life of the view model. Sending a magic link goes through an
 * AnalyticsInteraction that is built and registered during construction. Each error path ends in
 * onError, which stores the error on the shared common view model before it opens the error
 * screen.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.ui.invoke
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.RegistrationStatus
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.interaction.AnalyticsInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * clientChooser, contextUtils, analyticsHelper and properties are plain parameters, not
 * properties: they are used only in init to build magicLinkInteraction.
 */
internal class TurboAuthViewModel(
    clientChooser: ApiEnvironmentRegistry,
    contextUtils: AppContextHelper,
    analyticsHelper: AnalyticsHelper,
    properties: PassportProperties,
    val statefulReporter: DomikStatefulReporter,
    val authRouter: AuthRouter,
    val regRouter: RegRouter,
    val domikRouter: DomikRouter,
    val requestSmsRegUseCase: RequestSmsUseCase<RegTrack>,
    val requestSmsAuthUseCase: RequestSmsUseCase<AuthTrack>,
    val startAuthorizationUseCase: StartAuthorizationUseCase,
) : BaseDomikViewModel() {

    val magicLinkInteraction: AnalyticsInteraction

    init {
        // This collection runs in viewModelScope, so it stops when the view model is cleared.
        // postValue can be called from any thread.
        viewModelScope.launch {
            startAuthorizationUseCase.loadingState.collect {
                isLoading.postValue(it)
            }
        }

        // On success the magicLinkSent status is reported before the sent screen is shown. On
        // failure the exception is mapped to an error code and follows the same onError path as
        // the other failures.
        magicLinkInteraction = AnalyticsInteraction(
            clientChooser = clientChooser,
            contextUtils = contextUtils,
            analyticsHelper = analyticsHelper,
            properties = properties,
            onSuccess = { track, _ ->
                statefulReporter.report(RegistrationStatus.magicLinkSent)
                authRouter.showMagicLinkSent(track, false)
            },
            onError = { track, exception ->
                var errorCode = errors.exceptionToErrorCode(exception)
                onError(track, errorCode)
            }
        )

        registerInteraction(magicLinkInteraction)
    }

    /**
     * The request runs on Dispatchers.IO. A successful send is reported and its result is handed
     * to regRouter. An existing account is also treated as an error, using an error code built
     * from a RuntimeException created here. Error responses and progress go to showError and
     * showProgress.
     */
    fun requestSmsRegistration(track: RegTrack, phoneNumber: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestSmsRegUseCase(
                RequestSmsUseCase.Params(
                    track,
                    phoneNumber,
                    onSuccess = { track, result ->
                        statefulReporter.report(RegistrationStatus.regSmsSendingSuccess)
                        regRouter.handleSmsResult(track, result, false)
                    },
                    onAccountAlreadyExists = {
                        onError(
                            it, errors.exceptionToErrorCode(RuntimeException("onPhoneConfirmed in TurboAuthViewModel"))
                        )
                    },
                    onErrorResponse = { error ->
                        showError(error)
                    },
                    isLoading = { showProgress(it) }
                )
            )
        }
    }

    /**
     * @see StartAuthorizationUseCase
     */
    fun startAuth(currentTrack: AuthTrack) {
        // The use case picks exactly one callback for the track. onAuthorizeBySms starts a
        // separate TurboRequestSmsCoroutine with reconfirmation allowed and no sent callback.
        // onShowPassword clears isLoading after routing. onLoginRestore switches to SMS
        // confirmation and registers with origin TURBO_AUTH_AUTH.
        viewModelScope.launch(Dispatchers.IO) {
            startAuthorizationUseCase(
                StartAuthorizationUseCase.Params(
                    currentTrack,
                    onSendMagicLink = magicLinkInteraction::sendMagicLink,
                    onAuthorizeBySms = { track ->
                        val params = TurboRequestSmsCoroutine(
                            this@TurboAuthViewModel,
                            track,
                            onSentCallback = null,
                            allowReconfirmation = true
                        )

                        viewModelScope.launch(Dispatchers.IO, block = params)
                    },
                    onPasswordInstantError = {
                        onError(it, errors.exceptionToErrorCode(RuntimeException("instant auth by a password not possible")))
                    },
                    onShowPassword = {
                        statefulReporter.report(RegistrationStatus.password)
                        authRouter.showPassword(it, false)
                        isLoading.value = false
                    },
                    onLoginRestore = {
                        val newParams = it.withConfirmationMethod(ConfirmationMethod.BY_SMS)
                        requestSmsRegistration(
                            newParams.copy(regOrigin = RegTrack.RegOrigin.TURBO_AUTH_AUTH),
                            phoneNumber = null
                        )
                    },
                    onCanRegister = onCanRegister@{
                        // Example: track A has no parent and turboAuthParams holds both a phone
                        // number and an email. A new track B is created with that email as login
                        // and A as its parent, and authorization restarts with B. If B ends here
                        // again, B has a parent, so the restart is skipped and A's userInfo is
                        // used.
                        var track: AuthTrack = it

                        // Without a parent track, authorization restarts with the turbo auth email
                        // as login once both the phone number and the email are known.
                        val parent = track.parentTrack
                        if (parent == null) {
                            val props = track.properties
                            val phoneNumber = props.turboAuthParams?.phoneNumber
                            val email = props.turboAuthParams?.email

                            if (phoneNumber != null && email != null) {
                                val newTrack = AuthTrack.create(props, null)
                                    .withLogin(props.turboAuthParams?.email, false)
                                // Setting the parent marks this as the second attempt, so a later
                                // call into onCanRegister with the new track does not start
                                // another restart.
                                startAuth(newTrack.copy(parentTrack = track))
                                return@onCanRegister
                            }
                        }

                        // The registration data comes from the original track when this is the
                        // second attempt, and from the current track otherwise.
                        track = parent ?: track

                        val userInfo = track.userInfo
                        if (userInfo == null) {
                            // Registration is not possible without user info, so this case goes
                            // straight to the error screen.
                            onError(track, EventError("fake.account.not_found.login"))
                        } else {
                            statefulReporter.report(RegistrationStatus.registration)
                            requestSmsRegistration(
                                RegTrack.fromAuthTrack(track, RegTrack.RegOrigin.TURBO_AUTH_REG),
                                phoneNumber = null
                            )
                        }
                    },
                    onCanLiteRegister = {
                        val parent = it.parentTrack
                        if (parent?.userInfo != null) {
                            // Full registration is chosen only when the parent track has user
                            // info. The registration track is built from the parent, not from the
                            // current track.
                            statefulReporter.report(RegistrationStatus.registration)
                            requestSmsRegistration(
                                RegTrack.fromAuthTrack(parent, RegTrack.RegOrigin.TURBO_AUTH_REG),
                                phoneNumber = null
                            )
                        } else {
                            // Without a parent that has user info, the current track goes to lite
                            // registration.
                            statefulReporter.report(RegistrationStatus.liteRegistration)
                            domikRouter.openLiteRegistration(it, false)
                        }
                    },
                    onSocialAuth = {
                        domikRouter.openSocialAuth(false, it)
                    },
                    onError = ::onError
                )
            )
        }
    }

    /**
     * The track argument is not used. The error is set on the common view model before the screen
     * is shown, so it is already in place when the error screen opens.
     */
    private fun onError(track: BaseTrack, eventError: EventError) {
        domikRouter.commonViewModel.eventError = eventError
        domikRouter.showErrorScreen(false)
    }
}
