/*
 * Drives the relogin screen: startRelogin hands an AuthTrack to StartAuthorizationUseCase, whose
 * callbacks choose the next step, such as a magic link, an SMS code, the password screen,
 * registration, social sign-in or an error. Most branches report a LoginFailure event to the
 * stateful reporter before routing through DomikRouter or AuthRouter. The loading flag follows the
 * use case's loading state, and the password and error paths also clear it themselves. Errors the
 * screen passes in are turned into EventError when needed and take the same reporting and routing
 * path as the relogin's own failures.
 */
package com.yandex.passport.internal.ui.domik.relogin

import com.yandex.passport.internal.ui.domik.reporter
import com.yandex.passport.internal.ui.domik.checker
import java.util.concurrent.Callable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.analytics.AnalyticsHelper
import app.logging.Assertions
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.LoginFailure
import com.yandex.passport.internal.interaction.AnalyticsInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.PasswordFragmentCallable
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ReloginViewModel(
    clientChooser: ApiEnvironmentRegistry,
    private val domikRouter: DomikRouter,
    contextUtils: AppContextHelper,
    analyticsHelper: AnalyticsHelper,
    properties: PassportProperties,
    private val authRouter: AuthRouter,
    private val statefulReporter: DomikStatefulReporter,
    private val requestSmsUseCase: RequestSmsUseCase<AuthTrack>,
    private val startAuthorizationUseCase: StartAuthorizationUseCase,
) : BaseDomikViewModel() {

    /** Whether the screen may offer to sign in to another account; set by the screen from its arguments. */
    @JvmField
    var isAccountChangingAllowed = false

    /**
     * On success it reports that the magic link was sent and shows the confirmation screen. On
     * failure it converts the exception to an error code and posts it to errors, without
     * navigating.
     */
    private val magicLinkInteractor = AnalyticsInteraction(
        clientChooser = clientChooser,
        contextUtils = contextUtils,
        analyticsHelper = analyticsHelper,
        properties = properties,
        onSuccess = { v, _ ->
            statefulReporter.report(LoginFailure.magicLinkSent)
            authRouter.showMagicLinkSent(v, false)
        },
        onError = { _, e ->
            errors.postValue(errorConverter.exceptionToErrorCode(e))
        }
    )

    init {
        registerInteraction(magicLinkInteractor)

        // Collects for the lifetime of viewModelScope and copies every loading emission of the
        // authorization use case into isLoading.
        viewModelScope.launch {
            startAuthorizationUseCase.loadingState.collect {
                isLoading.value = it
            }
        }
    }

    /**
     * Requests an SMS code for the track. On success it reports this and shows the code screen
     * with the new track that the use case returns. Failures go to showError, and progress goes to
     * setLoading.
     */
    private suspend fun requestSms(authTrack: AuthTrack, phoneNumber: String?, forceChange: Boolean) {
        val smsParams = RequestSmsUseCase.Params(
            authTrack = authTrack,
            phoneNumberValue = phoneNumber,
            isForceChangePhoneNumber = forceChange,
            onSuccess = { newTrack, v ->
                statefulReporter.report(LoginFailure.smsSendingSuccess)
                authRouter.showSmsSent(newTrack, v, false)
            },
            onPhoneAlreadyConfirmed = {
                if (Assertions.checker.isEnabled()) {
                    // An already confirmed phone only raises an assertion failure, and only when
                    // assertion checks are enabled. The screen does not change.
                    Assertions.reporter.fail("phone already confirmed in relogin", null)
                }
            },
            onFailed = ::showError,
            onLoading = ::setLoading
        )

        // The request runs on the use case's own dispatcher rather than on the caller's
        // Dispatchers.Default.
        withContext(requestSmsUseCase.dispatcher) {
            requestSmsUseCase.execute(smsParams)
        }
    }

    fun startRelogin(authTrack: AuthTrack) {
        viewModelScope.launch {
            val authParams = StartAuthorizationUseCase.Params(
                authTrack = authTrack,
                onMagicLinkLogin = magicLinkInteractor::sendMagicLink,
                onSmsLogin = {
                    viewModelScope.launch(Dispatchers.Default) {
                        requestSms(it, phoneNumber = null, forceChange = true)
                    }
                },
                onLoginPassword = ::showPassword,
                onRelogin = ::showPassword,
                onRegRequired = {
                    domikRouter.showRegistration(it, false)
                },
                onLoginAccountNotFound = {
                    statefulReporter.report(LoginFailure.accountNotFound)
                    authRouter.showError(it, EventError("account.not_found"))
                },
                onLiteOffered = {
                    statefulReporter.report(LoginFailure.liteRegistration)
                    domikRouter.showLiteRegistration(it, true)
                },
                onLoginSocial = { v ->
                    domikRouter.showSocialAuth(false, v)
                },
                onFailed = ::onError
            )

            withContext(startAuthorizationUseCase.dispatcher) {
                startAuthorizationUseCase.execute(authParams)
            }
        }
    }

    /**
     * Shared by the login-password and relogin results. It reports the password step, posts a
     * back-stack record that builds PasswordFragment for the track with isAccountChangingAllowed,
     * and clears the loading flag.
     */
    private fun showPassword(authTrack: AuthTrack) {
        statefulReporter.report(LoginFailure.password)
        authRouter.commonViewModel.showFragmentEvent.postValue(
            BackStackRecord(PasswordFragmentCallable(authTrack, isAccountChangingAllowed) as Callable<Fragment>, PasswordFragment.FRAGMENT_TAG, false)
        )
        isLoading.postValue(false)
    }

    /** An error the screen got: shown like the errors of the relogin itself. */
    fun onError(authTrack: AuthTrack, errorCode: ErrorCode) =
        onError(authTrack, errorCode as? EventError ?: EventError(errorCode.errorCode, errorCode.exception))

    /**
     * Common end of the error path: it clears the loading flag, reports the error event and sends
     * the track with the error to AuthRouter's error screen. For example, an ErrorCode passed to
     * the public onError that is not already an EventError arrives here as a new EventError with
     * the same code and exception.
     */
    private fun onError(authTrack: AuthTrack, errorCode: EventError) {
        isLoading.postValue(false)
        statefulReporter.report(LoginFailure.error)
        authRouter.showError(authTrack, errorCode)
    }

}
