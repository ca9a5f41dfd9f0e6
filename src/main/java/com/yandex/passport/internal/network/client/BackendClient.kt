package com.yandex.passport.internal.network.client

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.requester.BindPhoneCommitRequest
import com.yandex.passport.internal.network.requester.CommitSocialRequest
import com.yandex.passport.internal.network.requester.CommitSocialWithLoginRequest
import com.yandex.passport.internal.network.requester.CompleteCommitLiteRequest
import com.yandex.passport.internal.network.requester.NeophonishCommitRequest
import com.yandex.passport.internal.network.requester.NetworkRequestFactory
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.requester.AnonymizedUserInfoRequest
import com.yandex.passport.internal.network.requester.AuthInTrackRequest
import com.yandex.passport.internal.network.requester.YandexLoginInfoRequest
import app.bradenix.network.asException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Sends requests built by [requestFactory] to one environment's backend and hands each response
 * to a parser. Backend answers are {"status": "ok"} or a list of error codes.
 */
class BackendClient internal constructor(
    private val okHttpClient: OkHttpClient,
    @JvmField internal val requestFactory: NetworkRequestFactory,
    @JvmField val masterCredentials: Credentials,
    @JvmField val parser: BackendParser,
    private val backendReporter: AnalyticsLogger,
    @JvmField val analyticsHelper: AnalyticsHelper,
    private val contextUtils: AppContextHelper,
    @JvmField val applicationDetails: ApplicationDetailsProvider,
) {

    /**
     * Sends [request] on the calling thread and returns what [parse] makes of the response.
     */
    @Throws(IOException::class)
    fun <T> execute(request: Request, parse: (Response) -> T): T =
        okHttpClient.newCall(request).execute().use { parse(it) }

    /**
     * [execute] under the name the sign-in helpers call it by.
     */
    @Throws(IOException::class)
    fun <T> sendRequest(request: Request, parse: (Response) -> T): T = execute(request, parse)

    /** The calling application and the client it signs in for. */
    class ClientDetails(val packageName: String, val clientId: String)

    val clientDetails: ClientDetails
        get() = ClientDetails(applicationDetails.packageName, masterCredentials.clientId)

    /**
     * What the sign-in requests tell of this device and application.
     */
    class DeviceInfo(val deviceId: String?, val uuid: String?, val appVersion: String?)

    val clientInfo: DeviceInfo
        get() = DeviceInfo(analyticsHelper.getDeviceId(), analyticsHelper.getUuid()?.value, applicationDetails.applicationVersion)

    /** [clientInfo] under the name the profile helper reads. */
    val deviceInfo: DeviceInfo
        get() = clientInfo

    /**
     * Builds the analytical data that registration and track requests carry: the application's
     * ids and the device description, with the device id and uuid the caller passes.
     */
    inner class AnalyticalDataHelper {
        fun collect(deviceId: String?, appVersion: String?): Map<String, String> =
            withIds(analyticsHelper.getAnalyticalData(applicationDetails.appId, appVersion), deviceId, null)

        fun buildAnalyticalData(deviceId: String?, uuid: String?): Map<String, String> =
            withIds(analyticsHelper.getAnalyticalData(applicationDetails.appId, applicationDetails.applicationVersion), deviceId, uuid)

        private fun withIds(data: Map<String, String>, deviceId: String?, uuid: String?): Map<String, String> =
            LinkedHashMap(data).apply {
                deviceId?.let { put("device_id", it) }
                uuid?.let { put("uuid", it) }
            }
    }

    val analyticalDataHelper: AnalyticalDataHelper = AnalyticalDataHelper()

    /** The master client's id and secret, under the names the mail sign-ins read them by. */
    class MasterClient(private val credentials: Credentials) {
        fun getClientId(): String = credentials.masterClientId
        fun getClientSecret(): String = credentials.masterClientSecret
    }

    @JvmField
    val masterClient = MasterClient(masterCredentials)

    /** This device's ids as they are when read, for the mail sign-ins' analytical data. */
    inner class ClientContext {
        fun getDeviceId(): String? = analyticsHelper.getDeviceId()
        fun getUuid(): String? = analyticsHelper.getUuid()?.value
    }

    @JvmField
    val clientContext = ClientContext()

    val analyticsDataProvider: AnalyticalDataHelper
        get() = analyticalDataHelper

    fun commitBindPhone(masterToken: MasterToken, trackId: String, code: String) {
        commit(requestFactory.createPostRequest(BindPhoneCommitRequest(masterToken.value.orEmpty(), trackId, code)))
    }

    fun completeSocial(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        password: String,
        firstName: String,
        lastName: String,
    ) {
        commit(
            requestFactory.createPostRequest(
                CommitSocialRequest(language, masterToken.value.orEmpty(), trackId, password, firstName, lastName)
            )
        )
    }

    fun completeSocialWithLogin(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String,
    ) {
        commit(
            requestFactory.createPostRequest(
                CommitSocialWithLoginRequest(language, masterToken.value.orEmpty(), trackId, login, password, firstName, lastName)
            )
        )
    }

    fun completeLite(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String,
    ) {
        commit(
            requestFactory.createPostRequest(
                CompleteCommitLiteRequest(language, masterToken.value.orEmpty(), trackId, login, password, firstName, lastName)
            )
        )
    }

    fun completeNeophonish(
        masterToken: MasterToken,
        trackId: String,
        language: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String,
    ) {
        commit(
            requestFactory.createPostRequest(
                NeophonishCommitRequest(language, masterToken.value.orEmpty(), trackId, login, password, firstName, lastName)
            )
        )
    }

    /**
     * The account of [oauthToken] as a JWT, for a turbo app. The backend answers the JWT itself,
     * which carries its own expiry, so [JwtToken.expiresIn] stays 0.
     */
    @Throws(IOException::class)
    fun getTurboAppUserInfo(oauthToken: String): JwtToken =
        execute(requestFactory.createGetRequest(YandexLoginInfoRequest(oauthToken))) { parseJwt(it) }

    /**
     * The account of [masterToken] as a JWT without its personal data, for the client [clientId]
     * returning to [redirectUri]; read as in [getTurboAppUserInfo].
     */
    @Throws(IOException::class)
    fun getAnonymizedUserInfo(masterToken: MasterToken, clientId: String, redirectUri: String): JwtToken =
        execute(
            requestFactory.createGetRequest(AnonymizedUserInfoRequest(masterToken.value.orEmpty(), clientId, redirectUri))
        ) { parseJwt(it) }

    /**
     * Signs the account of [masterToken] in within the track [trackId] that another device or a
     * web page opened; a backend error is thrown.
     */
    @Throws(IOException::class)
    fun acceptAuthInTrack(masterToken: MasterToken, trackId: String) {
        commit(requestFactory.createPostRequest(AuthInTrackRequest(masterToken.value.orEmpty(), trackId)))
    }

    /**
     * The existing accounts that match the registration on [trackId], and the kinds of account it
     * may register, named in [language].
     */
    @Throws(IOException::class)
    fun getLoginSuggestions(
        trackId: String,
        masterToken: MasterToken,
        language: String,
    ): com.yandex.passport.internal.network.response.AuthResponse = execute(
        requestFactory.createPostRequest(
            com.yandex.passport.internal.network.requester.AccountSuggestionsRequest(
                masterToken.value.orEmpty(), trackId, language
            )
        )
    ) { com.yandex.passport.internal.network.requester.AccountSuggestionsRequest.parse(BackendParser.parseJson(it)) }

    /**
     * Exchanges [masterToken] for a client token of [clientCredentials]' client. When the backend
     * asks for a payment authorization first, [com.yandex.passport.internal.network.exception.PaymentAuthRequiredException]
     * carries what it needs; [paymentAuthContextId] sends back the context of one already done.
     */
    @Throws(IOException::class, com.yandex.passport.common.exception.PassportException::class)
    fun requestClientToken(
        masterToken: MasterToken,
        clientCredentials: Credentials,
        applicationPackageName: String?,
        applicationVersion: String?,
        paymentAuthRetpath: android.net.Uri,
        paymentAuthContextId: String?,
    ): com.yandex.passport.internal.entities.ClientToken = execute(
        requestFactory.createPostRequest {
            com.yandex.passport.internal.network.requester.XTokenRequest(
                emptyMap(), masterToken.value.orEmpty(), clientCredentials.clientId2, clientCredentials.clientSecret2,
                paymentAuthRetpath.toString(), paymentAuthContextId.orEmpty(),
            ).invoke(this)
            applicationPackageName?.let { addFormField("app_id", it) }
            applicationVersion?.let { addFormField("app_version_name", it) }
        }
    ) { response ->
        val json = BackendParser.parseJson(response)
        val accessToken = json.optString("access_token").takeUnless { it.isEmpty() }
        val paymentAuthUrl = json.optString("payment_auth_url").takeUnless { it.isEmpty() }
        val contextId = json.optString("payment_auth_context_id").takeUnless { it.isEmpty() }
        when {
            accessToken != null -> com.yandex.passport.internal.entities.ClientToken(accessToken, clientCredentials.clientId2)
            paymentAuthUrl != null && contextId != null -> {
                val appIds = json.optJSONArray("payment_auth_app_ids")?.let { ids -> List(ids.length()) { ids.getString(it) } }
                throw com.yandex.passport.internal.network.exception.PaymentAuthRequiredException(
                    com.yandex.passport.internal.network.response.PaymentAuthArguments(paymentAuthUrl, contextId, appIds.orEmpty())
                )
            }
            else -> {
                val error = json.optString("error")
                BackendParser.logError(error)
                (com.yandex.passport.common.network.BackendError.entries.firstOrNull { it.code == error }
                    ?: com.yandex.passport.common.network.BackendError.UNKNOWN).asException()
            }
        }
    }

    /**
     * Issues the auth SDK's token for the client [clientId] on behalf of the account of
     * [masterToken], once the account granted what the client asks; [paymentAuthRetpath] is where a
     * required payment authorization returns to, and is then thrown as
     * [com.yandex.passport.internal.network.exception.PaymentAuthRequiredException].
     */
    @Throws(IOException::class, com.yandex.passport.common.exception.PassportException::class)
    fun fetchExpiringToken(
        masterToken: MasterToken,
        clientId: String,
        paymentAuthRetpath: android.net.Uri,
    ): com.yandex.passport.internal.network.response.ExpiringToken = execute(
        requestFactory.createPostRequest {
            addPathSegments("/1/bundle/oauth/authorize/commit/")
            addHeader("Ya-Consumer-Authorization", "OAuth ${masterToken.value.orEmpty()}")
            addFormField("client_id", clientId)
            addFormField("payment_auth_retpath", paymentAuthRetpath.toString())
        }
    ) { response ->
        val json = BackendParser.parseJson(response)
        val paymentAuthUrl = json.optString("payment_auth_url").takeUnless { it.isEmpty() }
        val contextId = json.optString("payment_auth_context_id").takeUnless { it.isEmpty() }
        if (paymentAuthUrl != null && contextId != null) {
            val appIds = json.optJSONArray("payment_auth_app_ids")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            throw com.yandex.passport.internal.network.exception.PaymentAuthRequiredException(
                com.yandex.passport.internal.network.response.PaymentAuthArguments(paymentAuthUrl, contextId, appIds.orEmpty())
            )
        }
        BackendParser.checkStatus(json)
        com.yandex.passport.internal.network.response.ExpiringToken(
            json.optString("access_token").takeUnless { it.isEmpty() },
            json.optString("token_type").takeUnless { it.isEmpty() },
            json.optLong("expires_in", 0L),
            json.optString("code").takeUnless { it.isEmpty() },
        )
    }

    /**
     * Sends the magic link of the track [trackId]; opening it confirms the sign-in and leads the
     * browser to [retpath].
     */
    @Throws(IOException::class)
    fun fetchRetpath(trackId: String, retpath: String): com.yandex.passport.internal.network.response.ResponseData = execute(
        requestFactory.createPostRequest(com.yandex.passport.internal.network.requester.MagicLinkSendRequest(trackId, retpath))
    ) { response ->
        val json = BackendParser.parseJson(response)
        BackendParser.checkStatus(json)
        com.yandex.passport.internal.network.response.ResponseData(true, json.optInt("interval", 0), json.optInt("expires_in", 0))
    }

    /** The account of the client token [oauthToken] as a JWT, read as in [getTurboAppUserInfo]. */
    @Throws(IOException::class)
    fun decodeJwt(oauthToken: String): JwtToken = getTurboAppUserInfo(oauthToken)

    private fun parseJwt(response: Response): JwtToken {
        val body = BackendParser.readBody(response)
        if (!response.isSuccessful) {
            BackendParser.logError(body)
            throw NetworkException(body)
        }
        return JwtToken(body.trim(), 0L)
    }

    /**
     * Sends a request whose answer carries nothing but its status; a backend error is thrown.
     */
    private fun commit(request: Request) {
        execute(request) { BackendParser.checkStatus(BackendParser.parseJson(it)) }
    }
}
