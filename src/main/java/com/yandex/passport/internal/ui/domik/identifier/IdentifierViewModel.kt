/*
 * Decides where the sign-in flow goes after the identifier screen and sends it there through the
 * routers. startAuthorization hands a track to the start-authorization use case, and the use case
 * calls back into one handler per outcome: password, SMS code, magic link, social login, lite
 * registration or phone registration. The SMS requests and the authorization start run in
 * viewModelScope on Dispatchers.IO. Results reach the screen through the shared isLoading,
 * errorCodeEvent and authTrackEvent, or as a back-stack record set on the auth router's host.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.ui.reportError
import androidx.lifecycle.viewModelScope
import app.logging.Assertions
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.analytics.AuthFlowEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.SmsAuthStatus
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.AnalyticsInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.SocialProviderCode
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.CaptchaFragmentCallable
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.PasswordFragmentWithClientFallbackCallable
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class is open, and so are onCanLiteRegister, showCaptcha and showPasswordError, so a
 * subclass can change how those three outcomes are shown.
 */
internal open class IdentifierViewModel(
    internal val domikLoginHelper: DomikLoginHelper,
    val eventReporter: EventReporter2,
    clientChooser: ApiEnvironmentRegistry,
    private val flagRepository: FlagResolverChain,
    contextUtils: AppContextHelper,
    analyticsHelper: AnalyticsHelper,
    properties: PassportProperties,
    val statefulReporter: DomikStatefulReporter,
    val domikRouter: DomikRouter,
    private val regRouter: RegRouter,
    val authRouter: AuthRouter,
    val authByCookieUseCase: AuthByCookieUseCase,
    private val requestSmsAuthUseCase: RequestSmsUseCase<AuthTrack>,
    private val requestSmsRegUseCase: RequestSmsUseCase<RegTrack>,
    private val startAuthorizationUseCase: StartAuthorizationUseCase,
) : BaseDomikViewModel() {

    /**
     * One-shot event that carries a track back to the screen. It is set when the use case picks
     * social login, and for lite registration while the superlite flag is off.
     */
    val authTrackEvent = SingleLiveEvent<AuthTrack>()

    /**
     * On success it reports magicLinkSent and opens the magic-link screen. On failure it maps the
     * exception through errors into an EventError and posts it to errorCodeEvent.
     */
    val magicLinkInteraction = AnalyticsInteraction(
        clientChooser,
        contextUtils,
        analyticsHelper,
        properties,
        onSuccess = { track, _ ->
            statefulReporter.report(AuthFlowEvent.magicLinkSent)
            authRouter.showMagicLink(track, true)
        },
        onError = { _, e -> errorCodeEvent.setValue(errors.exceptionToErrorCode(e)) }
    )

    init {
        // Kotlin runs property initialisers and init blocks from top to bottom, so
        // magicLinkInteraction is already built when it is registered here.
        registerInteraction(magicLinkInteraction)
    }

    /** The interaction that sends the magic link, under the name the lite screens use. */
    val analyticsInteraction: AnalyticsInteraction
        get() = magicLinkInteraction

    open fun onCanLiteRegister(authTrack: AuthTrack) {
        // With the flag on, the superlite registration screen opens straight away. With it off,
        // the track goes to authTrackEvent and the screen decides.
        if (flagRepository.resolve(PassportFlags.turnSuperliteRegFromIdentifierOn)) {
            statefulReporter.report(AuthFlowEvent.liteRegistration)
            domikRouter.showLiteRegistration(authTrack, true)
        } else {
            authTrackEvent.setValue(authTrack)
        }
    }

    open fun showCaptcha(authTrack: AuthTrack, captchaUrl: String, isRetry: Boolean) {
        statefulReporter.report(AuthFlowEvent.captchaRequired)
        // The captcha is a content fragment. Its record is built for this track and this captcha
        // URL.
        val record = BackStackRecord(
            fragmentCallable = CaptchaFragmentCallable(authTrack, captchaUrl),
            tag = CaptchaFragment.CLASS_NAME,
            isContentFragment = true,
            extraContainerRootRecordType = 3,
        )
        // Making the track's auth record the parent places the captcha on top of it;
        // showPasswordError sets no parent.
        record.parentStack = authRouter.createRecord(authTrack)
        // Setting the host's stack value is how the record reaches the host.
        authRouter.host.stack.value = record
    }

    fun onSendEnterBySmsPressedPressed(authTrack: AuthTrack) {
        // The request runs off the main thread, so the success and error callbacks below are
        // called from wherever the use case invokes them.
        viewModelScope.launch(Dispatchers.IO) {
            val params = authTrack.let {
                RequestSmsUseCase.Params(
                    authTrack = it,
                    masterToken = null,
                    isAuth = true,
                    onSuccessSms = { track, smsResult ->
                        statefulReporter.report(SmsAuthStatus.smsSendingSuccess)
                        authRouter.showSmsSent(track, smsResult, true)
                    },
                    onSuccessPhone = {
                        if (Assertions.isEnabled) {
                            // A sign-in request should never come back with an already-confirmed
                            // phone. This branch only fails when assertions are enabled and does
                            // nothing otherwise.
                            Assertions.fail("phone already confirmed in identifier", null)
                        }
                    },
                    onError = { showError(it) },
                    onSetLoading = { setLoading(it) }
                )
            }

            // The use case receives masterToken as null and isAuth as true.
            requestSmsAuthUseCase.execute(params)
        }
    }

    /** Asks for the sign-in code by SMS, as the password screen calls it. */
    fun requestSms(authTrack: AuthTrack) = onSendEnterBySmsPressedPressed(authTrack)

    /** Starts a registration by confirming its phone, as the password screen calls it. */
    fun startRegistration(regTrack: RegTrack) = requestSmsRegistration(regTrack)

    /**
     * The registration counterpart of the SMS request, with isAuth set to false. A sent code opens
     * the registration SMS screen. A phone that is already confirmed skips the code and reports
     * registrationPhoneConfirmed.
     */
    fun requestSmsRegistration(authTrack: RegTrack) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = authTrack.let {
                RequestSmsUseCase.Params(
                    authTrack = it,
                    masterToken = null,
                    isAuth = false,
                    onSuccessSms = { track, smsResult ->
                        statefulReporter.report(SmsAuthStatus.smsSendingSuccess)
                        regRouter.showSmsSent(track, smsResult, false)
                    },
                    onSuccessPhone = { phoneTrack ->
                        statefulReporter.report(AuthFlowEvent.registrationPhoneConfirmed)
                        regRouter.showPhoneConfirmed(phoneTrack)
                    },
                    onError = { showError(it) },
                    onSetLoading = { setLoading(it) }
                )
            }

            requestSmsRegUseCase.execute(params)
        }
    }

    /**
     * The password screen opens with the error already attached, and the client fallback is chosen
     * through its callable.
     */
    open fun showPasswordError(authTrack: AuthTrack, errorCode: EventError) {
        statefulReporter.report(AuthFlowEvent.passwordWithError)
        authRouter.host.stack.value = BackStackRecord(
            fragmentCallable = PasswordFragmentWithClientFallbackCallable(authTrack, errorCode),
            tag = PasswordFragment.TAG,
            isContentFragment = true,
            extraContainerRootRecordType = 3
        )
    }

    /**
     * previousTrackId defaults to null. The use case calls the one handler that matches the
     * server's answer, and any failure it does not route to a handler comes back in the Result.
     */
    fun startAuthorization(
        authTrack: AuthTrack,
        previousTrackId: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val apiCallResult = startAuthorizationUseCase.execute(
                StartAuthorizationUseCase.Params(
                    authTrack = authTrack,
                    previousTrackId = previousTrackId,
                    onMagicLink = magicLinkInteraction::sendMagicLink,
                    onSmsLogin = ::onSendEnterBySmsPressedPressed,
                    onPartitionNewAccount = {
                        viewModelScope.launch {
                            // This runs in a new coroutine on viewModelScope's default dispatcher,
                            // and the track comes from the use case.
                            AuthorizeByPasswordCoroutine(this@IdentifierViewModel, authTrack = it)
                        }
                    },
                    onPassword = {
                        statefulReporter.report(AuthFlowEvent.password)
                        authRouter.showPassword(it, true)
                        isLoading.value = false
                    },
                    onRegisterByPhone = ::requestSmsRegistration,
                    onSocialLogin = {
                        authTrackEvent.setValue(it)
                    },
                    onCanLiteRegister = ::onCanLiteRegister,
                    onProviderWithAppChooser = {
                        // Keeps the providers allowed for this track and opens the preferred one
                        val socialProvider = (it.socialProviders
                            ?.filter { provider ->
                                when (provider) {
                                    // Magic link is kept only when lite registration is allowed
                                    // and either the global flag is on or the account is LITE. For
                                    // example, LITE with the flag off and isLiteRegAllowed true
                                    // keeps it; the same with isLiteRegAllowed false drops it.
                                    SocialProviderCode.MAGIC_LINK -> {
                                        (
                                                flagRepository.resolve(PassportFlags.turnMagiclinkForAll)
                                                        || it.accountType == AccountType.LITE
                                                ) && it.isLiteRegAllowed
                                    }

                                    // SMS is kept when its flag is on or when it is the only
                                    // provider listed. The size is counted before filtering, so
                                    // [SMS] with the flag off stays, while [SMS, GOOGLE] with the
                                    // flag off drops it.
                                    SocialProviderCode.SMS ->
                                        flagRepository.resolve(PassportFlags.turnAuthBySmsCodeOn)
                                                || it.socialProviders?.size == 1
                                    else -> true
                                }
                            } ?: emptyList())
                            .firstOrNull { it.isPreferred }!!

                        domikRouter.startSocialAuth(
                            true,
                            socialProvider.toSocialConfiguration()!!,
                            true,
                            null
                        )
                    },
                    onCannotLogin = { _, errorCode ->
                        isLoading.value = false

                        if (Log2.isEnabled()) {
                            // Logged at debug level with the error's throwable, and only when
                            // logging is enabled. The error is posted after isLoading is cleared.
                            Log2.log(LogLevel2.DEBUG, null, "errorCode=$errorCode", errorCode.throwable)
                        }
                        errorCodeEvent.value = errorCode
                    }
                ),
            )

            // The outcomes that have handlers were routed above. An exception here is a failure
            // left to the caller.
            val exception = apiCallResult.exceptionOrNull()

            if (exception != null) {
                // Such failures are mapped and sent to the event reporter only. They are not
                // posted to errorCodeEvent, and isLoading is not reset here.
                val errorCode = errors.exceptionToErrorCode(exception)
                eventReporter.reportError(errorCode)
            }
        }
    }
}
