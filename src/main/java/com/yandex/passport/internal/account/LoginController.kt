package com.yandex.passport.internal.account

import androidx.annotation.WorkerThread
import com.yandex.passport.api.SocialNetwork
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
import com.yandex.passport.internal.network.response.AuthResponse2
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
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
}
