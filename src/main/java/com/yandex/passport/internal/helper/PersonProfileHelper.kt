/*
 * Looks up accounts by uid in the last fetched account list, then uses them to read and update a
 * person's profile on the backend and to build frontend sign-in addresses. Sign-in addresses start
 * in getAuthUrlResult, which runs the x-token request synchronously and yields a track id and
 * host. buildAuthUri turns that into a Uri and reports an analytics event on success and failure
 * alike. trackRequestTimestamp keeps per-uid request times in preference storage and caps them per
 * 24 hours, while updatePersonProfile posts changes through a track; both then force an account
 * sync.
 */
package com.yandex.passport.internal.helper

import android.content.Context
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.core.net.toUri
import app.time.Duration
import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.LimitReachedException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.Clock
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.account.Account
import com.yandex.passport.internal.account.androidAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccountByUid
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ParseTrackWithUidResponse
import com.yandex.passport.internal.network.client.ProfileResponses
import com.yandex.passport.internal.network.client.TrackIdResponses
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.requester.AccountInfoRequest
import com.yandex.passport.internal.network.requester.AccountPersonUpdateRequest
import com.yandex.passport.internal.network.requester.TrackInitRequest
import com.yandex.passport.internal.network.response.AuthUrlResult
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.report.UserInfoReport
import com.yandex.passport.internal.report.reporters.DiagnosticReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import java.io.IOException

/**
 * Holds only its collaborators and keeps no mutable state itself; per-uid request history lives in
 * preferencesStorage, so limits are shared across instances that use the same storage.
 */
class PersonProfileHelper internal constructor(
    context: Context,
    val accountsRetriever: AccountsRetriever,
    val clientChooser: ApiEnvironmentRegistry,
    val accountSynchronizer: AccountSynchronizer,
    val preferencesStorage: PreferenceStorage,
    val clock: Clock,
    val contextUtils: AppContextHelper,
    val eventReporter: EventReporter2,
    internal val authXTokenRequest: AuthXTokenRequest,
    internal val userInfoReporter: DiagnosticReporter,
) {

    @Throws(
        UidNotFoundException::class,
        PassportException::class,
        IOException::class,
        JSONException::class,
        NetworkException::class
    )
    /**
     * Sends a GET AccountInfoRequest to the backend chosen by the account's environment and parses
     * the reply with ProfileResponses; asMarionette and forceRefresh are passed through unchanged.
     */
    fun fetchPersonProfile(
        uid: Uid,
        asMarionette: Boolean,
        forceRefresh: Boolean,
    ): PersonProfile {
        // Only the already fetched account list is searched, so an account added since the last
        // fetch ends in UidNotFoundException rather than a refresh.
        val account = accountsRetriever.getLastFetched().accounts.findAccountByUid(null, uid, null)
            ?: throw UidNotFoundException(uid)
        val backendClient = clientChooser.getBackend(account.uid.environment)
        return backendClient.execute(
            backendClient.requestFactory.createGetRequest(
                AccountInfoRequest(
                    account.credentials.value.orEmpty(),
                    asMarionette,
                    forceRefresh
                )
            ),
            ProfileResponses
        )
    }

    @Throws(
        PassportException::class,
        IOException::class,
        UidNotFoundException::class,
        JSONException::class,
        NetworkException::class
    )
    /**
     * Builds the return address as the frontend base URL plus a profile path with lite=1 and the
     * source app, then hands it to buildAuthUri, so analytics reporting and error handling are the
     * same as for any other sign-in address.
     */
    fun getProfileUrl(uid: Uid): Uri {
        val frontendClient = clientChooser.getFrontendClient(uid.environment)
        val tld = frontendClient.getTld(contextUtils.locale)
        return buildAuthUri(AuthorizationUrlProperties.Builder().apply {
            setUid(uid)
            setReturnUrl(
                frontendClient
                    .getBaseUrl()
                    .toUri()
                    .buildUpon()
                    .appendEncodedPath("profile")
                    .appendQueryParameter("lite", "1")
                    .appendQueryParameter("sourceapp", frontendClient.sourceAppProvider.get())
                    .toString()
            )
            // The tld, chosen from the current locale, is used by buildAuthUri only when the
            // backend returns no usable host.
            setTld(tld)
        }.build())
    }

    @Throws(
        PassportException::class,
        IOException::class,
        UidNotFoundException::class,
        JSONException::class,
        NetworkException::class,
        AccountsRetrievalException::class
    )
    fun getAuthUrlResult(uid: Uid, returnUrl: String, yandexUid: String?): AuthUrlResult {
        val account = accountsRetriever.getLastFetched().accounts.findAccountByUid(null, uid, null)
            ?: throw UidNotFoundException(uid)
        return runBlocking {
            AuthXTokenRequest.Params(
                uid.environment,
                account.credentials,
                CommonUrl(returnUrl),
                yandexUid
            ).let {
                return@let authXTokenRequest.sync(it)
            }
        }.fold(
            onSuccess = { response ->
                AuthUrlResult(response.trackId, response.host)
            },
            onFailure = { throwable ->
                when (throwable) {
                    is PassportException -> throw throwable
                    is IOException -> throw throwable
                    is UidNotFoundException -> throw throwable
                    is JSONException -> throw throwable
                    is NetworkException -> throw throwable
                    else -> throw AccountsRetrievalException(throwable)
                }
            }
        )
    }

    @Throws(
        PassportException::class,
        IOException::class,
        UidNotFoundException::class,
        JSONException::class,
        NetworkException::class,
        AccountsRetrievalException::class
    )
    /**
     * Unlike buildAuthUri, this path has no tld fallback and reports no analytics event; a missing
     * host becomes a NetworkException.
     */
    fun getAuthUrl(uid: Uid, returnUrl: String): Uri {
        val authUrlResult = getAuthUrlResult(uid, returnUrl, null)
        val host = authUrlResult.host ?: throw NetworkException("authUrlResult.host == null")
        return clientChooser.getFrontendClient(uid.environment)
            .getAuthUrl(authUrlResult.track_id, host)
    }

    /**
     * The address that signs the account [uid] in on the frontend and leads on to [returnUrl].
     */
    fun buildProfileUrl(uid: Uid, returnUrl: String): Uri = getAuthUrl(uid, returnUrl)

    @Throws(
        PassportException::class,
        IOException::class,
        UidNotFoundException::class,
        JSONException::class,
        NetworkException::class
    )
    /** [buildAuthUri] under the names the avatar and change-password tasks call it by. */
    fun buildAuthUrl(properties: AuthorizationUrlProperties): Uri = buildAuthUri(properties)

    /**
     * Gives the same result as buildAuthUri, including its analytics event.
     */
    fun getAuthorizationUrl(properties: AuthorizationUrlProperties): Uri = buildAuthUri(properties)

    /**
     * The exception is caught and held rather than thrown at once, so the analytics event below is
     * reported for every attempt before the failure is thrown again to the caller.
     */
    fun buildAuthUri(properties: AuthorizationUrlProperties): Uri {
        val uri: Uri?
        var exception: Exception? = null
        uri = try {
            val authUrlResult = getAuthUrlResult(
                properties.uid,
                properties.returnUrl,
                properties.analyticsParams.get("yandexuid")
            )
            val client = clientChooser.getFrontendClient(properties.uid.environment)
            val host = authUrlResult.host
            // A null or blank host falls back to an address built from the tld; for example, host
            // "" with tld "com" calls getAuthUrlWithTld(trackId, "com").
            if (host.isNullOrBlank()) {
                client.getAuthUrlWithTld(authUrlResult.track_id, properties.tld)
            } else {
                client.getAuthUrl(authUrlResult.track_id, host)
            }
        } catch (e: Exception) {
            exception = e
            null
        }
        val eventUid = properties.uid
        // Caller parameters get an "external_" prefix so they cannot overwrite "uid", "success" or
        // "error"; for example, uid 123 with parameters {from=x} reports {uid=123,
        // external_from=x, success=1}.
        val analyticsMap = run {
            val cs = ArrayMap<String, String?>()
            cs["uid"] = eventUid.value.toString()
            properties.analyticsParams.forEach { params ->
                cs["external_${params.key}"] = params.value
            }
            cs
        }
        when {
            exception != null -> {
                analyticsMap["success"] = "0"
                // The message may be null, which the nullable map values allow.
                analyticsMap["error"] = exception.message
            }

            else -> {
                analyticsMap["success"] = "1"
            }

        }
        eventReporter.reporter.report(AnalyticsEvents.CoreEvent.getAuthUrl, analyticsMap)

        if (exception != null) {
            throw exception
        }

        // Reached only when no exception was caught, which means the try block produced the
        // address.
        return uri!!
    }

    /**
     * Records a request timestamp for the specified [uid] and synchronizes its account.
     * Throws exception if the specified [uid] has already made 10 requests in the last 24 hours.
     *
     * @param uid The UID whose request is recorded.
     *
     * @throws LimitReachedException If the amount of requests has reached the limit.
     * @throws UidNotFoundException If no account can be found for the specified [uid].
     */
    @Throws(
        UidNotFoundException::class,
        PassportException::class,
        IOException::class,
        JSONException::class,
        NetworkException::class,
        LimitReachedException::class,
        InterruptedException::class
    )
    fun trackRequestTimestamp(uid: Uid) {
        val currentTimestamp: Long =
            clock.now()
        // Keeps only timestamps younger than the retention period; with now = 100,000,000 ms, a
        // stored 10,000,000 has a difference of 90,000,000, more than the 86,400,000 in 24 hours,
        // so it is dropped. A timestamp later than now gives a negative difference and is kept.
        val dayFilteredTimestamps: List<Long> = preferencesStorage.accountPreference(uid).trackTimestamps
            .filter { timestamp: Long ->
                val difference: Long = currentTimestamp - timestamp
                val retentionPeriodMs: Long = RETENTION_PERIOD.millis
                difference < retentionPeriodMs
            }
        // The check runs before the current time is added, so with ten recent entries the eleventh
        // call is rejected and the rejected call itself is not stored.
        if (dayFilteredTimestamps.size >= 10) {
            userInfoReporter.report(
                UserInfoReport.LimitExceeded,
                UidItem(uid)
            )
            throw LimitReachedException()
        }
        preferencesStorage.accountPreference(uid).apply {
            // Writes the pruned list plus now, so expired entries are removed on each accepted
            // call. The write comes before the account lookup, so a call that then fails with
            // UidNotFoundException still counts toward the limit.
            trackTimestamps = dayFilteredTimestamps + currentTimestamp
        }
        val account: Account = accountsRetriever.getLastFetched().accounts.findAccountByUid(null, uid, null)
            ?: throw UidNotFoundException(uid)
        // A forced sync refreshes the account's stored data whether or not it was due.
        accountSynchronizer.synchronize(
            account.androidAccount,
            forceUpdate = true
        )
    }

    @Throws(
        UidNotFoundException::class,
        PassportException::class,
        IOException::class,
        JSONException::class,
        NetworkException::class,
        InterruptedException::class
    )
    /**
     * Updating is a two-step exchange with the backend: a track is opened first and its id is
     * passed to the update request, then the account is force-synced so local data matches the
     * server.
     */
    fun updatePersonProfile(uid: Uid, personProfile: PersonProfile) {
        val account: Account = accountsRetriever.getLastFetched().accounts.findAccountByUid(null, uid, null)
            ?: throw UidNotFoundException(uid)
        val backendClient: BackendClient = clientChooser.getBackend(account.uid.environment)
        // The track request carries analytics data built from the backend client's device id and
        // uuid; ParseTrackWithUidResponse yields the track id used below.
        val trackId = backendClient.execute(
            backendClient.requestFactory.createPostRequest(
                TrackInitRequest(account.credentials.value.orEmpty(), backendClient.analyticsDataProvider.buildAnalyticalData(backendClient.deviceInfo.deviceId, backendClient.deviceInfo.uuid)
                )
            ),
            ParseTrackWithUidResponse
        )

        // The TrackIdResponses result is not used; the call matters only for its effect and for
        // the exceptions it can throw before the sync runs.
        backendClient.execute(
            backendClient.requestFactory.createPostRequest(
                AccountPersonUpdateRequest(
                    account.credentials.value.orEmpty(),
                    personProfile,
                    trackId
                )
            ),
            TrackIdResponses
        )

        // I am invalidating the data
        accountSynchronizer.synchronize(account.androidAccount, forceUpdate = true)
    }

    /**
     * Shared by all instances; trackRequestTimestamp reads RETENTION_PERIOD.millis once for each
     * stored timestamp it filters.
     */
    companion object {
        // Period over which track requests are counted.
        val RETENTION_PERIOD =
            Duration(Duration.ofIntParts(hours = 24))
    }
}
