package app.passport.account

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.yandex.passport.api.AuthResult
import com.yandex.passport.api.ClientCredentials
import com.yandex.passport.api.LoginParams
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.TokenRequest
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.impl.LogoutContractProvider
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.performer.PerformMethodAction
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign

/*
 * The passport calls that the app's sign-in jobs make. Where [PassportApi] has a method whose
 * parameters carry the job, the call goes through it; the rest run on this process's passport
 * component, the way the API's own implementation runs its calls, and open the passport screens
 * through its router.
 */

/**
 * The OAuth token of the account [uid] for the app's own client (no other client's credentials).
 */
fun PassportApi.getToken(uid: PassportUid): String =
    getToken(object : TokenRequest {
        override val uid: PassportUid = uid
        override val clientCredentials: ClientCredentials? = null
    })

/**
 * The URL that signs the account of [properties] in to the site behind its return URL.
 */
@Suppress("UnusedReceiverParameter")
fun PassportApi.getAuthorizationUrl(properties: AuthorizationUrlProperties): String =
    perform(RpcMethod.GetAuthorizationUrl(properties))

/**
 * The account with [uid] among those on the device; [UidNotFoundException] when there is none.
 */
@Suppress("UnusedReceiverParameter")
fun PassportApi.getPassportAccount(uid: PassportUid): PassportAccount =
    DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve()
        .findByUserId(Uid.from(uid))
        ?: throw UidNotFoundException(uid)

/**
 * The intent of the sign-in screen for [properties].
 */
@Suppress("UnusedReceiverParameter")
fun PassportApi.createLoginIntent(context: Context, properties: LoginProperties): Intent =
    GlobalRouterActivity.createIntent(context, RoadSign.LOGIN, properties.toBundle())

/**
 * The intent of the screen that binds a phone number to the account of [properties]: the API's
 * intent for a user profile, which these properties are.
 */
fun PassportApi.createBindPhoneIntent(context: Context, properties: BindPhoneProperties): Intent =
    getLegacyIntent(context, properties)

/**
 * The account an auto-login picks for [properties], without any screen; the passport's
 * AutoLoginException when no account on the device can be signed in this way.
 */
@Suppress("UnusedReceiverParameter")
fun PassportApi.tryAutoLogin(context: Context, properties: AutoLoginProperties): AutoLoginResult {
    val account = perform(RpcMethod.TryAutoLogin(properties))
    return AutoLoginResult(getPassportAccount(account.uid), true)
}

/**
 * The intent of the screen that tells the user which account [uid] the auto-login signed in.
 */
@Suppress("UnusedReceiverParameter")
fun PassportApi.createAutoLoginIntent(context: Context, uid: PassportUid, properties: AutoLoginProperties): Intent =
    GlobalRouterActivity.createIntent(
        context,
        RoadSign.AUTOLOGIN,
        Uid.from(uid).toBundle(),
        bundleOf(AUTO_LOGIN_PROPERTIES_KEY to properties)
    )

/**
 * The contract of the logout screen: the API's settings source is the logout contract provider.
 */
val PassportApi.logoutContract: ActivityResultContract<LoginParams, AuthResult>
    get() = (getSettings() as LogoutContractProvider).source

/**
 * The result of [tryAutoLogin]: the account, and whether the auto-login screen is to be shown.
 */
class AutoLoginResult(val account: PassportAccount, val isShowDialog: Boolean)

private const val AUTO_LOGIN_PROPERTIES_KEY = "passport-auto-login-properties"

private fun <T> perform(method: RpcMethod<T>): T {
    val performers = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
    @Suppress("UNCHECKED_CAST")
    return PerformMethodAction(performers, method).invoke().getOrThrow() as T
}
