package com.yandex.passport.internal.impl

import android.content.Context
import android.content.Intent
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.api.AccountHolder
import com.yandex.passport.api.AccountInfo
import com.yandex.passport.api.AccountPickerConfig
import com.yandex.passport.api.ClientCredentials
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.Source
import com.yandex.passport.api.TokenRequest
import com.yandex.passport.api.Uid
import com.yandex.passport.api.UserInfo
import com.yandex.passport.api.UserProfile
import com.yandex.passport.api.ValueProvider
import com.yandex.passport.api.exception.LoginCancelledException
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.performer.PerformMethodAction
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import com.yandex.passport.internal.entities.Uid as InternalUid

/**
 * The [PassportApi] that [com.yandex.passport.api.PassportApiFactory] hands out. Calls run in this
 * process on the global component (waited for through [DependencyContainer]); screens are opened
 * through [GlobalRouterActivity]. A call that fails with a RuntimeException is reported to
 * [reporter] and rethrown.
 */
class PassportApiImpl(
    private val context: Context,
    private val reporter: IReporterInternal,
) : PassportApi, LogoutCallbacks {

    override fun getSettings(): Source =
        LogoutContractProvider(DelegatingIntentFactory(LogoutIntentFactory(context, this)))

    override fun getLoginIntent(statefulContext: Context, suggestedUid: Uid?, config: AccountPickerConfig): Intent =
        loginIntent(
            statefulContext,
            LoginProperties(filter = config.filter.toInternal(), theme = config.theme, uid = suggestedUid?.toInternal())
        )

    @Deprecated("Deprecated in PassportApi")
    override fun getLegacyLoginIntent(statefulContext: Context, accountInfo: AccountInfo): Intent =
        loginIntent(
            statefulContext,
            LoginProperties(
                filter = accountInfo.filter.toInternal(),
                theme = accountInfo.theme,
                uid = accountInfo.track?.toInternal(),
                preferredAuthLogin = accountInfo.login,
            )
        )

    /**
     * The sign-in flow that binds a phone number to the account of [userProfile].
     */
    @Deprecated("Deprecated in PassportApi")
    override fun getLegacyIntent(context: Context, userProfile: UserProfile): Intent {
        val uid = userProfile.uid.toInternal()
        val bindPhoneProperties = userProfile as? BindPhoneProperties
            ?: BindPhoneProperties(userProfile.theme, uid, userProfile.phoneNumber, userProfile.isPhoneEditable, null)
        return loginIntent(
            context,
            LoginProperties(
                filter = AccountFilter.Builder().setPrimaryEnvironment(uid.environment).build(),
                theme = userProfile.theme,
                uid = uid,
                bindPhoneProperties = bindPhoneProperties,
            )
        )
    }

    override fun authenticate(uid: Uid): UserInfo =
        call { AccountUserInfo(perform(RpcMethod.GetAccountByUid(uid.toInternal()))) }

    /**
     * The account the sign-in made current; none means the sign-in was cancelled.
     */
    override fun getLoginResult(statefulContext: Context, config: AccountPickerConfig): AccountHolder =
        call { AccountValue(perform(RpcMethod.GetCurrentAccount) ?: throw LoginCancelledException()) }

    @Deprecated("Deprecated in PassportApi")
    override fun authenticateLegacy(config: AccountPickerConfig): UserInfo =
        call { AccountUserInfo(perform(RpcMethod.GetCurrentAccount) ?: throw LoginCancelledException()) }

    override fun getAccountInfo(uid: Uid, clientCredentials: ClientCredentials): ValueProvider =
        call { TokenValue(perform(RpcMethod.GetToken(uid.toInternal(), clientCredentials as? Credentials, null))) }

    override fun getAccount(uid: Uid): ValueProvider =
        call { AccountValue(perform(RpcMethod.GetAccountByUid(uid.toInternal()))) }

    override fun getToken(tokenRequest: TokenRequest): String =
        call {
            val credentials = tokenRequest.clientCredentials as? Credentials
            perform(RpcMethod.GetToken(tokenRequest.uid.toInternal(), credentials, null)).value
        }

    /**
     * Nothing to prepare: the calls run in this process.
     */
    override fun onLogoutStart() = Unit

    override fun onLogoutError(exception: RuntimeException) {
        reporter.reportError("passport_api_call_error", exception)
    }

    /**
     * The login flow for [properties] as they are, for callers that build the properties themselves.
     */
    fun createLoginIntent(context: Context, properties: LoginProperties): Intent = loginIntent(context, properties)

    /**
     * Tells that [method] was called with a blank value as its argument number [argument]; the call
     * itself goes on.
     */
    fun reportBlankArgument(method: String, argument: Long) {
        reporter.reportEvent("passport_api_blank_argument", mapOf("method" to method, "argument" to argument))
    }

    private fun loginIntent(context: Context, properties: LoginProperties): Intent =
        call { GlobalRouterActivity.createIntent(context, RoadSign.LOGIN, properties.toBundle()) }

    /**
     * Runs [block] between the start and error hooks, the way [LogoutIntentFactory] does.
     */
    private inline fun <T> call(block: () -> T): T {
        onLogoutStart()
        try {
            return block()
        } catch (e: RuntimeException) {
            onLogoutError(e)
            throw e
        }
    }

    private fun <T> perform(method: RpcMethod<T>): T {
        val performers = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
        @Suppress("UNCHECKED_CAST")
        return PerformMethodAction(performers, method).invoke().getOrThrow() as T
    }

    private fun Uid.toInternal(): InternalUid = InternalUid.from(this)

    private fun com.yandex.passport.api.AccountFilter.toInternal(): AccountFilter =
        this as? AccountFilter ?: AccountFilter.Builder().build()
}

/**
 * An account a call of [PassportApiImpl] returned.
 */
class AccountValue(val account: AccountParcelable) : ValueProvider, AccountHolder

/**
 * The public view of an account a call of [PassportApiImpl] returned.
 */
class AccountUserInfo(val account: AccountParcelable) : UserInfo {
    override val firstName: String? get() = account.firstName
    override val lastName: String? get() = account.lastName
    override val mailAddress: String? get() = account.nativeDefaultEmail
    override val isAuthorized: Boolean get() = account.isAuthorized
    override val track: Uid get() = account.uid
    override val token: String? get() = null
    override val isExpired: Boolean get() = !account.hasValidToken
    override val isBlocked: Boolean get() = account.isFlagged
    override val phone: String? get() = account.phone
    override val isVerified: Boolean get() = account.hasValidToken
    override val isCancellable: Boolean get() = !account.isChild
    override val accountName: String? get() = account.androidAccount.name
}

/**
 * A token a call of [PassportApiImpl] returned; [value] is the token itself.
 */
class TokenValue(val token: ClientToken) : ValueProvider {
    val value: String get() = token.value
}
