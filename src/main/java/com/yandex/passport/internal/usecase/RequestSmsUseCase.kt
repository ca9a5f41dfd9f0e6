/*
 * Requests a confirmation code by SMS for a registration or sign-in track and reports the outcome
 * through the callbacks in Params rather than a return value. It first resolves a language and a
 * country, then sends the code request and routes the outcome to the phone-confirmed,
 * SMS-requested or error callback. All of this is wrapped in onProgress(true) and
 * onProgress(false). The use case is built on the main dispatcher. Params adds factories that map
 * each screen's callback names and phone number rules onto one shape.
 */
package com.yandex.passport.internal.usecase

import app.usecase.UseCase
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import kotlinx.coroutines.CancellationException

class RequestSmsUseCase<T: BaseTrack> internal constructor(
    private val smsCodeSendingUseCase: SmsCodeSendingUseCase,
    private val contextUtils: AppContextHelper,
    private val errors: ErrorMapper,
    private val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    private val countrySuggestionUseCase: CountrySuggestionUseCase,
    coroutineDispatchers: CoroutineDispatchers
) : UseCase<RequestSmsUseCase.Params<T>, Unit>(coroutineDispatchers.main) {

    suspend fun request(params: Params<T>) {
        // Progress is switched on before any lookup, and both exits below switch it off again: the
        // early return when the country fails and the normal end.
        params.onProgress(true)
        // Falls back to the UI language when no suggestion can be obtained
        val language = try {
            suggestedLanguageUseCase
                .execute(GetSuggestedLanguageUseCase.SuggestedLanguageParams(params.track.environment, autoDetectedLanguage = params.track.language))
                .getOrThrow()
        } catch (e: Exception) {
            contextUtils.uiLanguage
        }
        // A country given in params skips the suggestion lookup. Otherwise a failed lookup ends
        // the request with the mapped error code, and no code is sent.
        val country =
            params.country ?: try {
                countrySuggestionUseCase.execute(CountrySuggestionUseCase.Params(params.track.environment, params.track.trackId))
                    .getOrThrow()
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than reported, so a cancelled coroutine stops
                // here without calling onError or onProgress(false).
                throw e
            } catch (e: Exception) {
                params.onError(errors.exceptionToErrorCode(e))
                params.onProgress(false)
                return
            }
        // When authBySms is set, the track secret is left out and the call-flash flag is set.
        // Otherwise the secret is sent and the flag is false.
        val result = smsCodeSendingUseCase.execute(
            SmsCodeSendingUseCase.SmsCodeSendingParams(
                environment = params.track.environment,
                trackId = params.track.trackId,
                phoneNumber = params.track.phoneNumber,
                secret = if (params.authBySms) null else params.track.secret,
                language = language,
                country = country,
                confirmationMethod = ConfirmationMethod.BY_SMS,
                isCallFlash = params.authBySms
            )
        )
        // A success whose phone is already confirmed goes to onPhoneConfirmed instead of
        // onSmsRequested.
        result.getOrNull()?.let {
            if (it.isPhoneConfirmed) {
                params.onPhoneConfirmed(params.track)
            } else {
                params.onSmsRequested(params.track, it)
            }
        }
        // Failures reach the caller only as an ErrorCode produced by the error mapper.
        result.exceptionOrNull()?.let {
            params.onError(errors.exceptionToErrorCode(it))
        }
        params.onProgress(false)
    }

    /** [request] under the name the lite registration screen calls it by. */
    suspend fun perform(params: Params<T>) = request(params)

    /**
     * The base use case's entry point delegates here, and the outcome still reaches callers only
     * through the Params callbacks.
     */
    override suspend fun doExecute(params: Params<T>) {
        request(params)
    }

    /**
     * authBySms defaults to false, so the track secret is sent and call-flash is off unless a
     * factory sets it.
     */
    data class Params<T: BaseTrack>(
        val track: T,
        val country: String?,
        val authBySms: Boolean = false,
        val onSmsRequested: (T, SmsResult) -> Unit,
        val onPhoneConfirmed: (T) -> Unit,
        val onError: (ErrorCode) -> Unit,
        val onProgress: (Boolean) -> Unit
    ) {
        /**
         * The form the identifier screen builds: [isAuth] asks for a sign-in code rather than a
         * registration one. The code request carries no token, so [masterToken] is not sent.
         */
        constructor(
            authTrack: T,
            masterToken: MasterToken?,
            isAuth: Boolean,
            onSuccessSms: (T, SmsResult) -> Unit,
            onSuccessPhone: (T) -> Unit,
            onError: (ErrorCode) -> Unit = {},
            onSetLoading: (Boolean) -> Unit = {},
        ) : this(
            track = authTrack,
            country = null,
            authBySms = isAuth,
            onSmsRequested = onSuccessSms,
            onPhoneConfirmed = onSuccessPhone,
            onError = onError,
            onProgress = onSetLoading,
        )

        /**
         * The two invoke overloads let Params(...) be called with either a RegTrack or an
         * AuthTrack. The registration form keeps authBySms false, and the sign-in form sets it
         * true.
         */
        companion object {
            /**
             * The form the turbo sign-in screen builds for a registration code; a [phoneNumber]
             * given is the number the code goes to instead of the track's.
             */
            operator fun invoke(
                track: RegTrack,
                phoneNumber: String?,
                onSuccess: (RegTrack, SmsResult) -> Unit,
                onAccountAlreadyExists: (RegTrack) -> Unit,
                onErrorResponse: (ErrorCode) -> Unit,
                isLoading: (Boolean) -> Unit,
            ): Params<RegTrack> = Params(
                track = phoneNumber?.let { track.withPhoneNumber(it) } ?: track,
                country = null,
                onSmsRequested = onSuccess,
                onPhoneConfirmed = onAccountAlreadyExists,
                onError = onErrorResponse,
                onProgress = isLoading,
            )

            /**
             * The form the relogin screen builds for a sign-in code: [phoneNumberValue] is taken
             * when the track holds no number, or over the track's one when
             * [isForceChangePhoneNumber] is set.
             */
            operator fun invoke(
                authTrack: AuthTrack,
                phoneNumberValue: String?,
                isForceChangePhoneNumber: Boolean,
                onSuccess: (AuthTrack, SmsResult) -> Unit,
                onPhoneAlreadyConfirmed: (AuthTrack) -> Unit,
                onFailed: (ErrorCode) -> Unit,
                onLoading: (Boolean) -> Unit,
            ): Params<AuthTrack> = Params(
                track = if (phoneNumberValue != null && (isForceChangePhoneNumber || authTrack.phoneNumber == null)) {
                    // For example, with number A on the track and phoneNumberValue B, B is used
                    // when isForceChangePhoneNumber is true and A is kept when it is false. With
                    // no number on the track, B is used either way.
                    authTrack.withPhoneNumber(phoneNumberValue)
                } else {
                    // A null phoneNumberValue always leaves the track unchanged.
                    authTrack
                },
                country = null,
                authBySms = true,
                onSmsRequested = onSuccess,
                onPhoneConfirmed = onPhoneAlreadyConfirmed,
                onError = onFailed,
                onProgress = onLoading,
            )
        }
    }
}
