package com.yandex.passport.internal.account

import androidx.annotation.WorkerThread
import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.api.exception.CredentialsNotFoundException
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.requester.ExternalAuthByOauthRequest
import com.yandex.passport.internal.network.requester.ExternalAuthByPasswordRequest
import com.yandex.passport.internal.ui.social.gimap.MailProvider
import com.yandex.passport.internal.network.requester.StartRequest
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.ApiResponse
import com.yandex.passport.internal.network.response.AuthResponse2
import com.yandex.passport.internal.network.response.SocialProvider
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.entities.UserInfo
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Turns what a sign-in gave (a master token, or the backend's answer with the user info) into a
 * stored account.
 */
class LoginController internal constructor(
    @JvmField val clientChooser: ApiEnvironmentRegistry,
    @JvmField val accountsSaver: AccountsSaver,
    private val properties: PassportProperties,
    private val databaseHelper: DatabaseHelper,
    private val eventReporter: EventReporter2,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val backendParser: BackendParser,
    private val authorizeByPasswordUseCase: AuthorizeByPasswordUseCase,
    private val fetchMasterAccountUseCase: FetchMasterAccountUseCase,
    private val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
) {

    /**
     * The account of [masterToken], with its user info fetched from the backend; not stored.
     */
    @WorkerThread
    fun createAccount(
        environment: Environment,
        masterToken: MasterToken,
        socialNetwork: SocialNetwork?,
        analyticsFromValue: AnalyticsFromValue,
    ): AuthAccount = runBlocking {
        fetchMasterAccountUseCase.execute(
            FetchMasterAccountUseCase.Params(environment, masterToken, socialNetwork, analyticsFromValue)
        )
    }.getOrThrow()

    /**
     * The account of [masterToken] as [createAccount] makes it.
     */
    @WorkerThread
    fun getAccountByMasterToken(
        environment: Environment,
        masterToken: MasterToken,
        socialNetwork: SocialNetwork?,
        analyticsFromValue: AnalyticsFromValue,
    ): AuthAccount = createAccount(environment, masterToken, socialNetwork, analyticsFromValue)

    /**
     * The account of [masterToken], stored.
     */
    @WorkerThread
    fun createPassportAccount(
        environment: Environment,
        masterToken: MasterToken,
        analyticsFromValue: AnalyticsFromValue,
        socialNetwork: SocialNetwork?,
    ): AuthAccount = accountsSaver.saveAccount(
        createAccount(environment, masterToken, socialNetwork, analyticsFromValue),
        analyticsFromValue.value
    )

    /**
     * The account of the [masterToken] another application handed over, stored.
     */
    @WorkerThread
    fun addAccount(allowedEnvironment: Environment, masterToken: MasterToken): AuthAccount =
        createPassportAccount(allowedEnvironment, masterToken, AnalyticsFromValue.FROM_EXTERNAL_ACTION, null)

    /**
     * [createPassportAccount] under the name the sign-in by an existing account's token calls it by.
     */
    @WorkerThread
    fun loginWithToken(
        environment: Environment,
        masterToken: MasterToken,
        analyticsFromValue: AnalyticsFromValue,
        socialNetwork: SocialNetwork?,
    ): AuthAccount = createPassportAccount(environment, masterToken, analyticsFromValue, socialNetwork)

    /**
     * The account that the backend's [authResponse] describes, stored. An account registered by
     * phone is named by its [phoneNumber].
     */
    @WorkerThread
    fun createAccount(
        environment: Environment,
        authResponse: AuthResponse2,
        phoneNumber: String?,
        analyticsFromValue: AnalyticsFromValue,
    ): AuthAccount = accountsSaver.saveAccount(
        AuthAccount.AccountFactory.create(environment, authResponse.masterToken, authResponse.userInfo, phoneNumber),
        analyticsFromValue.value
    )

    /**
     * The account that [rawJson] describes (the backend's answer to a sign-in: its "x_token" and the
     * user info), stored.
     */
    @WorkerThread
    fun login(
        environment: Environment,
        rawJson: String,
        analyticsFromValue: AnalyticsFromValue,
    ): AuthAccount {
        val json = JSONObject(rawJson)
        val masterToken = MasterToken.fromValue(json.optString("x_token").takeUnless { it.isEmpty() || it == "-" })
        json.remove("x_token")
        val userInfo = UserInfo.deserialize(json.toString(), null, System.currentTimeMillis())
        return accountsSaver.saveAccount(
            AuthAccount.AccountFactory.create(environment, masterToken, userInfo, null),
            analyticsFromValue.value
        )
    }

    /**
     * The account of the mail address [email] of another provider, signed in to by its [password]
     * through the backend (which talks to the mail servers); stored.
     */
    @WorkerThread
    fun login(
        environment: Environment,
        email: String,
        password: String,
        socialNetwork: SocialNetwork?,
        analyticsFromValue: AnalyticsFromValue,
    ): AuthAccount {
        val backend = clientChooser.getBackend(environment)
        val request = backend.requestFactory.createPostRequest(
            ExternalAuthByPasswordRequest(
                backend.masterCredentials.masterClientId,
                backend.masterCredentials.masterClientSecret,
                password,
                email,
                emptyMap(),
            )
        )
        val masterToken = backend.execute(request) { BackendParser.parseMasterTokenMailish(it) }
        return createPassportAccount(environment, masterToken, analyticsFromValue, socialNetwork)
    }

    /**
     * The provider that serves the mail address [email]: one with a sign-in of its own, or
     * [MailProvider.OTHER] for any other domain (signed in to by its servers). No lookup of the
     * provider by the backend exists, so the domain decides; callers are ready for a lookup that
     * fails as a network error.
     */
    @Suppress("UNUSED_PARAMETER")
    @Throws(java.io.IOException::class)
    fun detect(environment: Environment, email: String): MailProvider =
        MailProvider.fromDomain(email.substringAfter('@', "")) ?: MailProvider.OTHER

    /**
     * The mail account that a browser sign-in with [socialNetwork] ended in: the backend hands the
     * master token of the social task [taskId] over to the master client; the account is stored.
     */
    @WorkerThread
    fun fetchAccount(environment: Environment, taskId: String, socialNetwork: SocialNetwork): AuthAccount =
        createPassportAccount(environment, fetchMasterToken(environment, taskId), AnalyticsFromValue.browser, socialNetwork)

    /**
     * As [fetchAccount], for the social task [taskId] a sign-in in the web view ended in.
     */
    @WorkerThread
    fun fetchSocialToken(environment: Environment, taskId: String, socialNetwork: SocialNetwork): AuthAccount =
        createPassportAccount(environment, fetchMasterToken(environment, taskId), AnalyticsFromValue.webView, socialNetwork)

    private fun fetchMasterToken(environment: Environment, taskId: String): MasterToken {
        val backend = clientChooser.getBackend(environment)
        val request = backend.requestFactory.createPostRequest(
            ExternalAuthByOauthRequest(
                backend.masterCredentials.masterClientId,
                backend.masterCredentials.masterClientSecret,
                taskId,
                backend.analyticalDataHelper.buildAnalyticalData(backend.clientInfo.deviceId, backend.clientInfo.uuid),
            )
        )
        return backend.execute(request) { BackendParser.parseMasterTokenMailish(it) }
    }

    /**
     * Starts the authorization of [login] on the backend: the backend opens a track for it and
     * answers how the login may sign in, or that it is free and goes to registration.
     * [allowOnlySocial] is sent as the request's force_register flag and [sentSms] as its
     * is_phone_number flag; [previewsTrackId] is the track of an earlier start, if any.
     * The backend of [preAuthEnvironment] is asked when the flow names one (the environment of
     * the account [forceUid] it signs in again), else that of [environment].
     */
    @WorkerThread
    fun authorize(
        environment: Environment,
        login: String?,
        allowOnlySocial: Boolean,
        sentSms: Boolean,
        language: String,
        preAuthEnvironment: Environment?,
        forceUid: Uid?,
        previewsTrackId: String?,
    ): ApiResponse {
        val startEnvironment = preAuthEnvironment ?: forceUid?.environment ?: environment
        val credentials = properties.getCredentials(startEnvironment)
            ?: throw CredentialsNotFoundException(startEnvironment)
        val backend = clientChooser.getBackend(startEnvironment)
        val request = backend.requestFactory.createPostRequest(
            StartRequest(
                login.orEmpty(),
                allowOnlySocial,
                sentSms,
                backend.masterCredentials.clientId2,
                backend.masterCredentials.clientSecret2,
                credentials.clientId2,
                credentials.clientSecret2,
                language,
                clientChooser.getFrontendClient(startEnvironment).getReturnUrl(),
                previewsTrackId,
                emptyMap(),
            )
        )
        return backend.execute(request) { parseStartResponse(BackendParser.parseJson(it), login) }
    }

    /**
     * Signs in with a login and password: starts a track for the login (unless [trackId] names
     * one already) in [language], or the language the backend suggests, then authorizes by the
     * password on it. The account is stored; failures come back in the result.
     */
    suspend fun loginWithCredentials(
        userCredentials: UserCredentials,
        trackId: String?,
        analyticsFromValue: AnalyticsFromValue,
        captchaAnswer: String?,
        language: String?,
    ): Result<PassportAccount> = runCatching {
        val environment = userCredentials.environment
        val startedTrackId = trackId ?: run {
            val displayLanguage = language ?: suggestedLanguageUseCase.execute(
                GetSuggestedLanguageUseCase.SuggestedLanguageParams(environment)
            ).getOrThrow()
            val response = authorize(
                environment, userCredentials.login, false, false, displayLanguage, null, null, null
            )
            response.errors?.firstOrNull()?.let { throw NetworkException(it) }
            checkNotNull(response.trackId) { "no track id" }
        }
        authorizeByPasswordUseCase.execute(
            AuthorizeByPasswordUseCase.Params(
                environment,
                startedTrackId,
                userCredentials.password,
                userCredentials.avatarUrl,
                captchaAnswer,
                analyticsFromValue,
            )
        ).getOrThrow()
    }

    /**
     * Reads the answer to the start of authorization: "track_id", "login" (else the [login] asked
     * for), "auth_methods" (the
     * names of the ways in, as [SocialProvider] names them), "can_authorize", "can_register",
     * "masked_login", "magic_link_email", "masked_phone_number", "message", "account_type" ("lite"
     * for a lite account), "lite_registration_allowed", "phone_number" (the login, when it is a
     * phone number) and, when the status is not "ok", "errors".
     */
    internal fun parseStartResponse(json: JSONObject, login: String?): ApiResponse {
        val status = json.optString("status")
        val errors = if (status == "ok") null else BackendParser.getErrors(json, "errors") ?: listOf(status)
        val methods = json.optJSONArray("auth_methods")?.let { array ->
            List(array.length()) { array.getString(it) }.mapNotNull { name ->
                SocialProvider.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
            }
        }
        return ApiResponse(
            login = json.optNonEmpty("login") ?: login,
            authMethods = methods,
            status = json.optBoolean("can_authorize"),
            isVerified = json.optBoolean("can_register"),
            maskedLogin = json.optNonEmpty("masked_login"),
            magicLinkEmail = json.optNonEmpty("magic_link_email"),
            maskedPhoneNumber = json.optNonEmpty("masked_phone_number"),
            message = json.optNonEmpty("message"),
            errors = errors,
            trackId = json.optNonEmpty("track_id"),
            accountType = AccountType.values().firstOrNull { it.name.equals(json.optString("account_type"), ignoreCase = true) },
            liteRegistrationAllowed = json.optBoolean("lite_registration_allowed"),
            phoneNumber = json.optNonEmpty("phone_number"),
        )
    }

    private fun JSONObject.optNonEmpty(key: String): String? = optString(key).takeUnless { it.isEmpty() || isNull(key) }
}
