/*
 * Starts registration of a social account. It picks a suggested language, asks the backend to
 * start registration, and, when an account state comes back, stores the track id and state on the
 * track. It may then add login suggestions and finally a suggested country. An empty state yields
 * RegNotRequired. Failures of the start or login-suggestion requests, or an unknown state, yield a
 * failure result. Language and country lookups fall back to local values instead of failing.
 * doExecute wraps start in a LoadingScope and reports any failure to ErrorMapper before returning
 * it.
 */
package com.yandex.passport.internal.usecase

import android.text.TextUtils
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.response.RegistrationResponse
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import app.logging.LogLevel2
import app.logging.Log2
import java.util.Locale
import kotlinx.coroutines.CancellationException

internal class SocialRegistrationStartUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val clientChooser: ApiEnvironmentRegistry,
    private val errors: ErrorMapper,
    private val contextUtils: AppContextHelper,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val countrySuggestionUseCase: CountrySuggestionUseCase,
    private val loginSuggestionsRequest: LoginSuggestionsRequest,
    private val socialRegistrationStartRequest: SocialRegistrationStartRequest,
) : BaseUseCase<SocialRegistrationStartUseCase.Params, SocialRegistrationStartUseCase.Result>(coroutineDispatchers.io) {

    /**
     * The return inside use still closes the LoadingScope, and the failure is emitted before the
     * caller sees it.
     */
    override suspend fun doExecute(params: Params): kotlin.Result<Result> {
        LoadingScope().use {
            return start(params).also { result ->
                result.exceptionOrNull()?.let { e -> errors.emitError(e) }
            }
        }
    }

    /**
     * Calling start directly skips both the LoadingScope and the error emission.
     */
    suspend fun start(params: Params): kotlin.Result<Result> {
        val track = params.socialRegistrationTrack
        val environment = track.environment
        val backend = clientChooser.getBackendClient(environment)

        // Any failure of the language lookup is only logged, and the current UI language is used
        // instead.
        val suggestedLanguage = try {
            suggestedLanguageUseCase.execute(SuggestedLanguageUseCase.Params(environment, null)).getOrThrow()
        } catch (e: Exception) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "Failed to receive suggested language", e)
            }
            contextUtils.getUiLanguage()
        }

        // The language is copied into the track here, so both result types carry it.
        val socialRegistrationTrack = track.copy(suggestedLanguage = suggestedLanguage)

        val registrationResponse = try {
            socialRegistrationStartRequest.execute(
                SocialRegistrationStartRequest.RequestData(
                    environment,
                    socialRegistrationTrack.masterToken,
                    suggestedLanguage,
                ),
            ).getOrThrow()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return kotlin.Result.failure(e)
        }

        // An empty account state returns early with a track that has only the suggested language
        // added, so no trackId or accountState is set.
        if (registrationResponse.accountState == "") {
            return kotlin.Result.success(Result.RegNotRequired(socialRegistrationTrack))
        }
        // A state outside knownStates is turned into a failure carrying the code
        // unknown_state_complete_reg.
        if (registrationResponse.accountState !in RegistrationResponse.knownStates) {
            return kotlin.Result.failure(NetworkException("unknown_state_complete_reg"))
        }

        val updatedTrack = socialRegistrationTrack.copy(
            trackId = registrationResponse.trackId,
            accountState = registrationResponse.accountState,
        )

        // TextUtils.isEmpty is true for both null and "", so with firstName "Ann" and lastName
        // null the login request is skipped and the track keeps no names.
        val updatedTrackWithLogins = if (
            !TextUtils.isEmpty(registrationResponse.firstName) &&
            !TextUtils.isEmpty(registrationResponse.lastName)
        ) {
            val loginSuggestionsResponse = try {
                loginSuggestionsRequest.execute(
                    LoginSuggestionsRequest.RequestData(
                        environment,
                        registrationResponse.trackId,
                        null,
                        suggestedLanguage,
                        registrationResponse.firstName,
                        registrationResponse.lastName,
                    ),
                ).getOrThrow()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed login-suggestion request fails the whole start, even though
                // registration was already started on the backend.
                return kotlin.Result.failure(e)
            }
            updatedTrack
                .withNames(firstName = registrationResponse.firstName, lastName = registrationResponse.lastName)
                .withLogins(logins = loginSuggestionsResponse.logins)
        } else {
            updatedTrack
        }

        // The country request uses the trackId that the start response stored in the track.
        val country = try {
            countrySuggestionUseCase.execute(
                CountrySuggestionUseCase.Params(
                    environment = updatedTrackWithLogins.environment,
                    trackId = updatedTrackWithLogins.trackId,
                ),
            ).getOrThrow()
        } catch (e: Exception) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "Error loading country suggestion", e)
            }
            // The fallback is the default locale's country code, for example "US" for Locale.US;
            // it may be empty if the locale has no country.
            Locale.getDefault().country
        }

        return kotlin.Result.success(Result.Success(updatedTrackWithLogins.withCountry(country)))
    }

    /**
     * This nested Result shadows kotlin.Result, which is why the methods above spell out
     * kotlin.Result in full.
     */
    internal sealed class Result {
        internal data class Success(
            val socialRegistrationTrack: SocialRegistrationTrack,
        ) : Result()

        internal data class RegNotRequired(
            val socialRegistrationTrack: SocialRegistrationTrack,
        ) : Result()
    }

    internal data class Params(
        val socialRegistrationTrack: SocialRegistrationTrack,
    )
}
