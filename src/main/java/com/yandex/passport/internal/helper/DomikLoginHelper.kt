/*
 * Turns the backend's answer for each sign-in and registration path into a stored account wrapped
 * as DomikArguments. Most public methods follow the same path. They fetch the environment's
 * backend client and the app credentials, throwing CredentialsNotFoundException when none are set.
 * They then post one request, whose response the paired call object turns into an AuthResponse2,
 * and pass it to createDomikResult. That method creates the account through LoginController and
 * packs it with the client token, the analytics value's login screen and the payment arguments.
 * Every method except the suspend password path does network or blocking work on the calling
 * thread, so callers must stay off the main thread. authorizeByTrackId alone skips
 * createDomikResult and stores a bare master token instead.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.CredentialsNotFoundException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.client.ClientCallback
import com.yandex.passport.internal.network.client.CommitMagicLinkRetryCall
import com.yandex.passport.internal.network.client.MagicLinkTrackCall
import com.yandex.passport.internal.network.client.RegisterCall
import com.yandex.passport.internal.network.client.RegisterNeophonishCall
import com.yandex.passport.internal.network.client.SmsCodeCall
import com.yandex.passport.internal.network.requester.AfterLoginRestoreRequest
import com.yandex.passport.internal.network.requester.MagicLinkRequest
import com.yandex.passport.internal.network.requester.RegisterLiteRequest
import com.yandex.passport.internal.network.requester.RegisterNeophonishRequest
import com.yandex.passport.internal.network.requester.RegisterRequest
import com.yandex.passport.internal.network.requester.SmsCodeRequest
import com.yandex.passport.internal.network.response.AuthResponse2
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase
import kotlinx.coroutines.runBlocking

internal class DomikLoginHelper(
    @JvmField val clientChooser: ApiEnvironmentRegistry,
    @JvmField val properties: PassportProperties,
    private val loginController: LoginController,
    private val authorizeByPasswordRequest: AuthorizeByPasswordRequest,
    private val registerPhonishUseCase: RegisterPhonishUseCase
) {

    /**
     * Завершить авторизацию по ссылке с никаким паролем не имеющим до этого.
     * Вызывать только из фонового потока.
     */
    fun loginByTrack(environment: Environment, trackId: String): DomikArguments {
        val backend = clientChooser.getBackendClient(environment)
        // Missing credentials fail here, before any network call is made.
        val credentials = properties.getCredentials(environment)
            ?: throw CredentialsNotFoundException(environment)
        val clientId = credentials.clientId
        // The request object builds the POST body, and the second argument is the call object that
        // handles the backend response for this track and client id.
        val response = backend.sendRequest(
            backend.requestFactory.createPostRequest(MagicLinkRequest(trackId)),
            CommitMagicLinkRetryCall(backend, trackId, clientId)
        )
        // The `as` cast means a response of any other type ends in ClassCastException instead of
        // an account.
        return createDomikResult(environment = environment, authResponse2 = response as AuthResponse2, phoneNumber = null, analyticsFromValue = AnalyticsFromValue.LOGIN_BY_TRACK)
    }

    /**
     * @return domik result with filled account object
     */
    suspend fun authorizeByPassword(authTrack: AuthTrack, captchaAnswer: String?): Result<DomikArguments> {
        // requireNotNull throws IllegalArgumentException when the track has no trackId or password
        // yet, before any request is sent.
        return authorizeByPassword(
            environment = authTrack.environment,
            trackId = requireNotNull(authTrack.trackId),
            password = requireNotNull(authTrack.password),
            avatarUrl = authTrack.avatarUrl,
            analyticsFromValue = authTrack.analyticsFromValue,
            captchaAnswer = captchaAnswer
        )
    }

    suspend fun authorizeByPassword(
        environment: Environment,
        trackId: String,
        password: String,
        avatarUrl: String?,
        analyticsFromValue: AnalyticsFromValue,
        captchaAnswer: String?
    ): Result<DomikArguments> {
        // A missing credential throws rather than giving a failed Result, so callers must handle
        // both the exception and the Result.
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        // The request is invoked as a function. Result.map turns a successful AuthResponse2 into
        // DomikArguments and passes a failure through unchanged, while an exception thrown by
        // createDomikResult inside map propagates to the caller. The password source comes from
        // the analytics value, so the same call serves several login screens.
        return authorizeByPasswordRequest(
            AuthorizeByPasswordRequest.Params(
                environment = environment,
                trackId = trackId,
                password = password,
                avatarUrl = avatarUrl,
                captchaAnswer = captchaAnswer,
                clientId = credentials.clientId,
                passwordSource = analyticsFromValue.passwordSource
            )
        ).map { createDomikResult(environment, it, null, analyticsFromValue = analyticsFromValue) }
    }

    /**
     * Завершить авторизацию по ссылке/коду из письма/смс с устанвленным паролем.
     * Вызывать только из фонового потока.
     */
    fun loginByTrackWithoutPassword(environment: Environment, trackId: String): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        val backend = clientChooser.getBackendClient(environment)
        val clientId = credentials.clientId
        val response = backend.sendRequest(
            backend.requestFactory.createPostRequest(SmsCodeRequest(trackId)),
            SmsCodeCall(backend, trackId, clientId)
        )
        // The analytics value fixed here marks the account as signed in by track without a
        // password, whatever screen started the flow.
        return createDomikResult(environment = environment, authResponse2 = response, phoneNumber = null, analyticsFromValue = AnalyticsFromValue.LOGIN_BY_TRACK_WITHOUT_PASSWORD)
    }

    /**
     * Вызывать только из фонового потока.
     */
    fun finishRegistration(
        environment: Environment,
        trackId: String,
        firstName: String,
        lastName: String,
        selectedUid: String,
        analyticFromValue: AnalyticsFromValue
    ): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        val backend = clientChooser.getBackendClient(environment)
        // The selected uid and the names travel in one request, and the same MagicLinkTrackCall
        // handler as authorizeByUid reads the response.
        val response = backend.sendRequest(
            backend.requestFactory.createPostRequest(AfterLoginRestoreRequest(trackId, selectedUid, firstName, lastName)),
            MagicLinkTrackCall(backend, trackId, credentials.clientId)
        )
        return createDomikResult(environment = environment, authResponse2 = response as AuthResponse2, phoneNumber = null, analyticsFromValue = analyticFromValue)
    }

    /**
     * Signs in with the track [trackId] that a sign-in elsewhere opened: the backend exchanges it for
     * the master token of its account, which is stored. Call from a background thread.
     */
    fun authorizeByTrackId(environment: Environment, trackId: String): DomikArguments {
        val backend = clientChooser.getBackendClient(environment)
        // The form carries the backend's master client id and secret instead of the app
        // credentials. This method therefore never reads properties and cannot throw
        // CredentialsNotFoundException.
        val request = backend.requestFactory.createPostRequest {
            addPathSegments("/1/bundle/auth/forward_by_track/exchange")
            addFormField("client_id", backend.masterCredentials.masterClientId)
            addFormField("client_secret", backend.masterCredentials.masterClientSecret)
            addFormField("track_id", trackId)
        }
        // The status check runs before the token is read, so an error answer never reaches
        // MasterToken.fromValue.
        val masterToken = backend.execute(request) { response ->
            val json = com.yandex.passport.internal.network.BackendParser.parseJson(response)
            com.yandex.passport.internal.network.BackendParser.checkStatus(json)
            com.yandex.passport.common.account.MasterToken.fromValue(json.getString("token"))
        }
        val analyticsFromValue = AnalyticsFromValue.AUTH_BY_TRACK_ID
        // Only the master token is available here, so the account is built from it and not from an
        // AuthResponse2.
        val account = loginController.createPassportAccount(environment, masterToken, analyticsFromValue, null)
        // No client token is passed (null) and no payment arguments are given. The `!!` throws
        // NullPointerException if AUTH_BY_TRACK_ID has no login screen.
        return DomikArguments.DomikArgumentsFactory.create(account, null, analyticsFromValue.loginScreen!!)
    }

    /**
     * Signs in to the account [selectedUid] (its uid in decimal) that the user picked among the
     * accounts of the phone [phoneNumber], confirmed on the track [trackId] with [smsCode]. A phone
     * the backend does not hold confirmed is thrown as the NetworkException "phone.not_confirmed".
     * Call from a background thread.
     */
    @Throws(java.io.IOException::class, com.yandex.passport.internal.network.exception.NetworkException::class)
    fun authorizeByUid(
        environment: Environment,
        trackId: String,
        phoneNumber: String,
        smsCode: String,
        selectedUid: String,
        analyticsFromValue: AnalyticsFromValue
    ): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        val backend = clientChooser.getBackendClient(environment)
        val response = backend.sendRequest(
            backend.requestFactory.createPostRequest {
                // The path and all four fields are set by hand. The phone and SMS code go with the
                // uid so the backend can tie the chosen account to the confirmed phone.
                addPathSegments("/1/bundle/mobile/auth/by_uid/")
                addFormField("track_id", trackId)
                addFormField("uid", selectedUid)
                addFormField("phone_number", phoneNumber)
                addFormField("code", smsCode)
            },
            MagicLinkTrackCall(backend, trackId, credentials.clientId)
        )
        // Unlike the other sign-in paths, the phone number reaches account creation here.
        return createDomikResult(environment = environment, authResponse2 = response as AuthResponse2, phoneNumber = phoneNumber, analyticsFromValue = analyticsFromValue)
    }

    /** [createDomikResult] for a sign-in the caller's own request finished, as the TOTP task calls it. */
    fun finishAuthorization(
        environment: Environment,
        authResponse2: AuthResponse2,
        phoneNumber: String?,
        analyticsFromValue: AnalyticsFromValue
    ): DomikArguments = createDomikResult(environment, authResponse2, phoneNumber, analyticsFromValue)

    /**
     * Преобразует ответ бэкенда в DomikArguments.
     * Делать в фоновом потоке.
     */
    private fun createDomikResult(
        environment: Environment,
        authResponse2: AuthResponse2,
        phoneNumber: String?,
        analyticsFromValue: AnalyticsFromValue
    ): DomikArguments {
        // This step stores the account. Each path except authorizeByTrackId ends in this one
        // place, so a change here affects every one of them.
        val account = loginController.createAccount(environment, authResponse2, phoneNumber, analyticsFromValue)
        // The client token and payment arguments come straight from the response. The `!!` throws
        // NullPointerException for an analytics value without a login screen.
        return DomikArguments.DomikArgumentsFactory.create(account, authResponse2.clientToken, analyticsFromValue.loginScreen!!, authResponse2.paymentAuthArguments)
    }


    /**
     * The nullable password and names are sent as empty strings via orEmpty. For example, a null
     * lastName is posted as "".
     */
    fun registerAccountWithMailing(
        environment: Environment,
        trackId: String,
        password: String?,
        firstName: String?,
        lastName: String?,
        unsubscribeMailing: UnsubscribeMailingStatus
    ): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        val backend = clientChooser.getBackendClient(environment)
        val clientId = credentials.clientId
        val requestFactory = backend.requestFactory
        // Analytical data built from the device id and app version is sent with the registration.
        // The response goes to a ClientCallback, which, unlike the other register calls, takes no
        // trackId.
        val response = backend.sendRequest(
            requestFactory.createPostRequest(
                RegisterLiteRequest(
                    backend.analyticalDataHelper.collect(backend.clientInfo.deviceId, backend.clientInfo.appVersion),
                    trackId, password.orEmpty(), firstName.orEmpty(), lastName.orEmpty(), unsubscribeMailing
                )
            ),
            ClientCallback(backend, clientId)
        )
        return createDomikResult(environment = environment, authResponse2 = response, phoneNumber = null, analyticsFromValue = AnalyticsFromValue.LITE_REGISTRATION)
    }

    /**
     * First and last names are required here, unlike the lite registration above. The caller's
     * analytics value is kept as given.
     */
    fun registerByNameAndMailing(
        environment: Environment,
        trackId: String,
        firstName: String,
        lastName: String,
        analyticFromValue: AnalyticsFromValue,
        unsubscribeMailing: UnsubscribeMailingStatus
    ): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        val backend = clientChooser.getBackendClient(environment)
        val clientId = credentials.clientId
        val requestFactory = backend.requestFactory
        val response = backend.sendRequest(
            requestFactory.createPostRequest(
                RegisterNeophonishRequest(
                    backend.analyticalDataHelper.collect(backend.clientInfo.deviceId, backend.clientInfo.appVersion),
                    trackId, firstName, lastName, unsubscribeMailing
                )
            ),
            RegisterNeophonishCall(backend, trackId, clientId)
        )
        return createDomikResult(environment = environment, authResponse2 = response, phoneNumber = null, analyticsFromValue = analyticFromValue)
    }

    /**
     * Credentials are checked before the use case runs. runBlocking holds the calling thread until
     * registration ends, and getOrThrow rethrows a failed Result as its exception.
     */
    fun registerByPhoneNumber(environment: Environment, trackId: String, phoneNumber: String): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        return createDomikResult(
            environment = environment,
            authResponse2 = runBlocking {
                // The phone number is not sent to the use case. It only reaches createDomikResult,
                // where it is attached to the new account.
                registerPhonishUseCase.execute(
                    RegisterPhonishUseCase.Params(environment, trackId, credentials.clientId)
                ).getOrThrow()
            },
            phoneNumber = phoneNumber,
            analyticsFromValue = AnalyticsFromValue.REGISTER_BY_PHONE
        )
    }

    /**
     * Войти/зарегистрировать аккаунт по логину+паролю.
     */
    fun registerWithLoginAndPassword(
        environment: Environment,
        trackId: String,
        login: String,
        password: String,
        firstName: String,
        lastName: String,
        isMailing: Boolean,
        unsubscribeMailing: UnsubscribeMailingStatus
    ): DomikArguments {
        val credentials = properties.getCredentials(environment) ?: throw CredentialsNotFoundException(environment)
        val backend = clientChooser.getBackendClient(environment)
        val clientId = credentials.clientId
        val requestFactory = backend.requestFactory
        val response = backend.sendRequest(
            requestFactory.createPostRequest(
                RegisterRequest(
                    backend.analyticalDataHelper.collect(backend.clientInfo.deviceId, backend.clientInfo.appVersion),
                    trackId, login, password, firstName, lastName, unsubscribeMailing
                )
            ),
            RegisterCall(backend, trackId, clientId)
        )
        // The analytics value is rebuilt from REGISTRATION, keeping its password source and login
        // screen but replacing the last field with isMailing. For example, isMailing = true gives
        // AnalyticsFromValue(REGISTRATION.passwordSource, REGISTRATION.loginScreen, true).
        val registration = AnalyticsFromValue.REGISTRATION
        // isMailing only shapes analytics. The backend receives the mailing choice through
        // unsubscribeMailing in the request.
        return createDomikResult(environment = environment, authResponse2 = response, phoneNumber = null, analyticsFromValue = AnalyticsFromValue(registration.passwordSource, registration.loginScreen, isMailing))
    }
}
