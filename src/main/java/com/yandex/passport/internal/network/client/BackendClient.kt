package com.yandex.passport.internal.network.client

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.requester.BindPhoneCommitRequest
import com.yandex.passport.internal.network.requester.CommitSocialRequest
import com.yandex.passport.internal.network.requester.CommitSocialWithLoginRequest
import com.yandex.passport.internal.network.requester.CompleteCommitLiteRequest
import com.yandex.passport.internal.network.requester.NeophonishCommitRequest
import com.yandex.passport.internal.network.requester.NetworkRequestFactory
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
    @JvmField val masterCredentials: AccountInfo,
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
     * Sends a request whose answer carries nothing but its status; a backend error is thrown.
     */
    private fun commit(request: Request) {
        execute(request) { BackendParser.checkStatus(BackendParser.parseJson(it)) }
    }
}
