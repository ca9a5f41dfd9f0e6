package com.yandex.passport.internal.usecase

import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.client.ParseTrackCreationResponse
import com.yandex.passport.internal.network.requester.TrackRequest
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.RegTrack
import kotlin.coroutines.cancellation.CancellationException

/**
 * Starts the registration of a login by phone: a registration track is opened at the backend when
 * the flow has none yet, the track's number is checked, then a confirmation code is sent to it, by
 * call when the track asks for one or when calls are on and the number takes them, else by SMS.
 * Every outcome goes to the [RegistrationCallbacks]; progress is on while the requests run.
 */
class StartRegistrationUseCase internal constructor(
    private val clientChooser: ApiEnvironmentRegistry,
    loginController: LoginController,
    private val errors: ErrorMapper,
    private val flagRepository: FlagResolverChain,
    private val smsCodeSendingUseCase: SmsCodeSendingUseCase,
    coroutineDispatchers: CoroutineDispatchers,
    private val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    private val validatePhoneNumberRequest: ValidatePhoneNumberRequest,
) : UseCase<StartRegistrationUseCase.Params, Unit>(coroutineDispatchers.io) {

    /**
     * Runs the registration start in the caller's own context.
     */
    suspend fun run(params: Params) {
        val callbacks = params.callbacks
        callbacks.onProgress(true)
        try {
            val environment = params.regTrack.environment
            // The number the callers pass as login already stands on the track as its phone number; no login is chosen yet.
            val track = params.regTrack.copy(trackId = params.regTrack.trackId ?: openTrack(environment))
            val trackId = track.requireTrackId()
            val validation = validatePhoneNumberRequest.execute(
                ValidatePhoneNumberRequest.Params(environment, trackId, track.requirePhoneNumber())
            ).getOrThrow()
            val method = when {
                track.confirmationMethod != null ->
                    ConfirmationMethod.values().first { it.value == track.confirmationMethod }
                flagRepository.resolve(PassportFlags.regCallConfirmOn) && validation.validForCall ->
                    ConfirmationMethod.BY_CALL
                else -> ConfirmationMethod.BY_SMS
            }
            val language = suggestedLanguageUseCase.execute(
                GetSuggestedLanguageUseCase.SuggestedLanguageParams(environment, trackId)
            ).getOrThrow()
            val result = smsCodeSendingUseCase.execute(
                SmsCodeSendingUseCase.Params(
                    environment,
                    trackId,
                    validation.formattedPhoneNumber,
                    language,
                    track.country,
                    method,
                    false,
                )
            ).getOrThrow()
            val confirmedTrack = track.withConfirmationMethod(method).copy(displayLanguage = language)
            when {
                result.isPhoneConfirmed -> callbacks.onPhoneConfirmed(confirmedTrack)
                method == ConfirmationMethod.BY_SMS -> callbacks.onSmsSent(confirmedTrack, result)
                else -> callbacks.onCallRequested(confirmedTrack, result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callbacks.onError(errors.exceptionToErrorCode(e))
        } finally {
            callbacks.onProgress(false)
        }
    }

    /**
     * A new registration track at the backend of [environment], as the phone binding opens its
     * own, with the device data the registration itself sends.
     */
    private fun openTrack(environment: Environment): String {
        val backend = clientChooser.getBackend(environment)
        val analyticalData = backend.analyticalDataHelper.collect(backend.clientInfo.deviceId, backend.clientInfo.appVersion)
        return backend.execute(backend.requestFactory.createPostRequest(TrackRequest("register", analyticalData, null)), ParseTrackCreationResponse())
    }

    /** [run] under the name the call-confirmation screen calls it by. */
    suspend fun executeCoroutine(params: Params) = execute(params)

    override suspend fun doExecute(params: Params) = run(params)

    /**
     * The outcomes of a registration start. A screen shows progress through [onProgress] or, under
     * its other name, [setLoading].
     */
    interface RegistrationCallbacks {
        fun onProgress(isLoading: Boolean) = setLoading(isLoading)

        fun setLoading(isLoading: Boolean) = Unit

        fun onCallRequested(regTrack: RegTrack, result: SmsResult)

        fun onPhoneConfirmed(regTrack: RegTrack)

        fun onError(error: ErrorCode)

        fun onSmsSent(regTrack: RegTrack, result: SmsResult)
    }

    data class Params(
        val regTrack: RegTrack,
        val login: String?,
        val callbacks: RegistrationCallbacks,
    )

    companion object {
        /** [Params] under the name some screens build it by. */
        @Suppress("FunctionName")
        fun StartRegistrationParams(regTrack: RegTrack, login: String?, callbacks: RegistrationCallbacks): Params =
            Params(regTrack, login, callbacks)
    }
}
