/*
 * Binds a phone number to an account through the backend. startBinding creates a backend track
 * when the given track has none, then fetches a suggested language and country for that track id
 * and submits the number with the account's master token. It returns an updated track together
 * with the SMS result. resendSms repeats this with the number already on the track, and commitCode
 * sends the received code on the caller's thread. A refused token in the submit or commit step
 * refreshes the account before the error is rethrown.
 */
package com.yandex.passport.internal.ui.bind_phone

import com.yandex.passport.internal.ui.invoke
import android.util.Pair
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.client.ParseBindPhoneSubmitResponse
import com.yandex.passport.internal.network.client.ParseTrackCreationResponse
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.requester.BindPhoneSubmitRequest
import com.yandex.passport.internal.network.requester.TrackRequest
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.usecase.CountrySuggestionUseCase
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import kotlinx.coroutines.withContext

class BindPhoneHelper internal constructor(
    private val clientChooser: ApiEnvironmentRegistry,
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    private val countrySuggestionUseCase: CountrySuggestionUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    /**
     * A refused token ends in "oauth_token.invalid", which the screens answer with the relogin, once
     * the account is refreshed; the backend's other errors (a wrong code) reach the screen as they are.
     */
    fun commitCode(track: BindPhoneTrack, code: String) {
        try {
            val backend = clientChooser.getBackend(track.environment)
            backend.commitBindPhone(track.domikResult.masterAccount.credentials, track.requireTrackId(), code)
        } catch (e: InvalidTokenException) {
            // The account is looked up again by the uid from the bind-phone properties, unlike the
            // submit path. If no stored account matches, nothing is refreshed, but the error is
            // still rethrown.
            val masterAccount = accountsRetriever.retrieveAccounts()
                .findByUid(track.propertiesHolder.uid)
            if (masterAccount != null) {
                accountsUpdater.updateAccount(masterAccount, AccountReportEvent.BIND_PHONE_COMMIT)
            }
            throw NetworkException("oauth_token.invalid")
        }
    }

    /**
     * The updated track from startBinding is discarded here. The track must already hold a phone
     * number, and its existing track id means no new backend track is created.
     */
    suspend fun resendSms(track: BindPhoneTrack): SmsResult.PhoneBindResult {
        return startBinding(track, track.requirePhoneNumber()).second
    }

    suspend fun startBinding(track: BindPhoneTrack, phoneNumber: String): Pair<BindPhoneTrack, SmsResult.PhoneBindResult> {
        var track = track
        val masterToken = track.domikResult.masterAccount.credentials
        try {
            val backend = clientChooser.getBackend(track.environment)
            // A new backend track is created only for the first submission. A track returned
            // earlier by this method carries its id, so a resend reuses it.
            if (track.trackId == null) {
                val trackId = withContext(coroutineDispatchers.io) {
                    val analyticalData =
                        backend.analyticsHelper.getAnalyticalData(backend.clientDetails.packageName, backend.clientDetails.clientId)
                    backend.execute(
                        backend.requestFactory.createPostRequest(
                            TrackRequest("authorize", analyticalData, null)
                        ),
                        ParseTrackCreationResponse()
                    )
                }
                // Only the local copy changes. Callers see the new id only through the returned
                // pair.
                track = track.copy(trackId = trackId)
            }

            // getOrThrow turns a failed lookup into an exception. Only a refused token is
            // converted below; other errors propagate unchanged.
            val language = suggestedLanguageUseCase(
                GetSuggestedLanguageUseCase.SuggestedLanguageParams(track.environment, track.requireTrackId())
            ).getOrThrow()

            val countryCode = countrySuggestionUseCase(
                CountrySuggestionUseCase.Params(track.environment, track.requireTrackId())
            ).getOrThrow()
            val phoneBindResult = withContext(coroutineDispatchers.io) {
                // This resolves the backend for the same environment as before, since the track's
                // environment does not change when its id is set.
                val backend = clientChooser.getBackend(track.environment)
                backend.execute(
                    backend.requestFactory.createPostRequest(
                        BindPhoneSubmitRequest(
                            masterToken.value.orEmpty(),
                            phoneNumber,
                            language,
                            countryCode,
                            track.requireTrackId(),
                            backend.clientDetails.packageName
                        )
                    ),
                    ParseBindPhoneSubmitResponse()
                )
            }
            // The number the user entered is set first, then replaced by the number in the
            // response, so the returned track ends with the response's track id and phone number.
            return Pair(
                track.withPhoneNumber(phoneNumber)
                    .copy(trackId = phoneBindResult.trackId)
                    .withPhoneNumber(phoneBindResult.phoneNumber),
                phoneBindResult
            )
        } catch (e: InvalidTokenException) {
            // Here the account comes straight from the track's account arguments, with no lookup
            // by uid.
            accountsUpdater.updateAccount(track.domikResult.masterAccount, AccountReportEvent.BIND_PHONE_SUBMIT)
            throw NetworkException("oauth_token.invalid")
        }
    }
}
