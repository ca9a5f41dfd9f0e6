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
import com.yandex.passport.internal.network.requester.YandexLoginInfoRequest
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
