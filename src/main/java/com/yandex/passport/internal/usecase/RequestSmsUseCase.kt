package com.yandex.passport.internal.usecase

import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.BaseTrack

/**
 * Requests an SMS code for the track's phone number and reports the outcome only through the
 * callbacks in Params, never by return value or exception.
 */
class RequestSmsUseCase<T: BaseTrack> internal constructor(
    private val smsCodeSendingUseCase: SmsCodeSendingUseCase,
    private val contextUtils: AppContextHelper,
    private val errors: ErrorMapper,
    private val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    private val countrySuggestionUseCase: CountrySuggestionUseCase,
    coroutineDispatchers: CoroutineDispatchers
) : UseCase<RequestSmsUseCase.Params<T>, Unit>(coroutineDispatchers.main) {

    suspend fun request(params: Params<T>) {
        params.onProgress(true)
        // Falls back to the UI language when no suggestion can be obtained
        val language = try {
            suggestedLanguageUseCase
                .execute(GetSuggestedLanguageUseCase.SuggestedLanguageParams(params.track.environment, autoDetectedLanguage = params.track.language))
                .getOrThrow()
        } catch (e: Exception) {
            contextUtils.uiLanguage
        }
        val country =
            params.country ?: try {
                countrySuggestionUseCase.execute(CountrySuggestionUseCase.Params(params.track.environment, params.track.phoneNumber))
                    .getOrThrow()
            } catch (e: Exception) {
                params.onError(errors.exceptionToErrorCode(e))
                // Progress is cleared before the early return so it is not left switched on.
                params.onProgress(false)
                return
            }
        val result = smsCodeSendingUseCase.execute(
            SmsCodeSendingUseCase.SmsCodeSendingParams(
                environment = params.track.environment,
                phoneNumber = params.track.phoneNumber,
                secret = if (params.authBySms) null else params.track.secret,
                language = language,
                country = country,
                confirmationMethod = ConfirmationMethod.BY_SMS,
                isCallFlash = params.authBySms
            )
        )
        result.getOrNull()?.let {
            // An already confirmed phone needs no code, so the SMS callback is skipped.
            if (it.isPhoneConfirmed) {
                params.onPhoneConfirmed(params.track)
            } else {
                params.onSmsRequested(params.track, it)
            }
        }
        // A Result holds either a value or an exception, so exactly one of onPhoneConfirmed,
        // onSmsRequested or onError fires.
        result.exceptionOrNull()?.let {
            params.onError(errors.exceptionToErrorCode(it))
        }
        params.onProgress(false)
    }

    override suspend fun doExecute(params: Params<T>) {
        request(params)
    }

    data class Params<T: BaseTrack>(
        val track: T,
        val country: String?,
        val authBySms: Boolean = false,
        val onSmsRequested: (T, SmsResult) -> Unit,
        val onPhoneConfirmed: (T) -> Unit,
        val onError: (ErrorCode) -> Unit,
        val onProgress: (Boolean) -> Unit
    )
}
