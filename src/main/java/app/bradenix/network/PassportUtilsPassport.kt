@file:JvmMultifileClass
@file:JvmName("PassportUtilsKt")

package app.bradenix.network

import android.accounts.Account
import android.app.Activity
import android.app.Dialog
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.yandex.passport.internal.network.exception.ApiErrorException
import app.api.client.model.response.ApiError
import app.bradenix.metrica.MetricaReporter
import com.yandex.passport.api.AccountInfo
import app.bradenix.network.integration.metrica.Metrica
import app.bradenix.network.js.JsDocument
import app.bradenix.network.js.JsFunction
import app.bradenix.network.js.JsFunctionConsumer
import app.bradenix.network.js.JsNamespace
import app.js.bridge.JsNamespaceNode
import app.bradenix.network.util.GoPlatformPromisesCallback
import app.bradenix.network.util.KeyValueStore
import app.bradenix.network.util.StringStoreProperty
import app.common.core.time.Durations

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.yandex.passport.R
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.api.PassportAccountProperties
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportAutoLoginProperties
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.PassportLoginResult
import com.yandex.passport.api.PassportResult
import com.yandex.passport.api.PassportSlothResult
import com.yandex.passport.api.PassportSocialRegistrationProperties
import com.yandex.passport.api.PassportSourceProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportVisualProperties
import com.yandex.passport.common.account.AccountData as CommonEnvironment
import com.yandex.passport.common.account.CommonUid
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.properties.CommonSourceProperties
import com.yandex.passport.common.util.applicationContext
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.FailedResponseException
import com.yandex.passport.internal.network.response.GroupedItemsResponse
import com.yandex.passport.internal.properties.AccountProperties
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.internal.properties.SourceProperties
import com.yandex.passport.internal.properties.VisualProperties
import com.yandex.passport.internal.report.EventReport
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothResult
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothResult
import com.yandex.passport.sloth.DefaultSlothCallbacks
import com.yandex.passport.sloth.SlothInteraction
import com.yandex.passport.sloth.command.CommandParams
import com.yandex.passport.sloth.command.JsonCommandData
import com.yandex.passport.sloth.command.data.SlothAccountType
import com.yandex.passport.sloth.data.SlothLoginAction
import com.yandex.passport.sloth.data.SlothTheme
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.EnumSet
import java.util.Locale
import java.util.regex.Pattern

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Вызывает [UrlDispatcher.resolveUrl] без дополнительного пути.
 */
fun UrlDispatcher.callWithDefaults(globalEnv: Environment, userId: String? = null): String = resolveUrl(globalEnv, null)

/**
 * Возвращает [Bundle] с [Intent] для повторного входа в аккаунт.
 */
internal fun reloginBundle(context: Context, account: Account): Bundle {
    val intent = GlobalRouterActivity.createIntent(
        context,
        null,
        true,
        null,
        null
    )
    // The "intent" and "authAccount" keys follow the AccountManager conventions KEY_INTENT and
    // KEY_ACCOUNT_NAME.
    intent.action = "com.yandex.auth.intent.RELOGIN"
    intent.putExtra("authAccount", account.name)
    return Bundle().apply {
        putParcelable("intent", intent)
    }
}

/**
 * Создает свойство-делегат, читающее строку с именем [name] из [KeyValueStore].
 */
fun KeyValueStore.propertyDelegate(name: String): ReadOnlyProperty<Any, String> = StringStoreProperty(this, name)

/**
 * Возвращает строковое представление [MasterAccount] с замаскированным мастер-токеном.
 */
internal fun MasterAccount.masterAccountToString(): String =
    "MasterAccount(" +
            "accountName=${accountName}," +
            "uid=${uid}," +
            "masterToken=${masterToken.value?.maskString()}," +
            "primaryDisplayName=${primaryDisplayName}," +
            "secondaryDisplayName=${secondaryDisplayName}," +
            "socialProviderCode=${socialProviderCode}," +
            "primaryAliasType=${primaryAliasType}," +
            "displayLogin=${displayLogin}," +
            "hasPlus=${hasPlus}," +
            "accountType=${accountType}," +
            ")"

/**
 * BouncerParameters(loginProperties=LoginProperties,
 * <br/> - accounts.size=$accounts.size,
 * <br/> - childInfoAccount.size=$childInfoAccount.size,
 * <br/> - selectedAccount=$selectedAccount?.primaryDisplayName,
 * <br/> - isRelogin=$isRelogin,
 * <br/> - isAccountChangeAllowed=$isAccountChangeAllowed,
 * )
 */
internal fun BouncerParameters.bouncerParametersToString(): String {
    return "BouncerParameters(" +
            "loginProperties=LoginProperties," +
            " accounts.size=${accounts.size}," +
            "childInfoAccount.size=${childInfoAccount.size}," +
            "selectedAccount=${selectedAccount?.primaryDisplayName ?: "null"}," +
            "isRelogin=$isRelogin," +
            " isAccountChangeAllowed=$isAccountChangeAllowed" +
            ")"
}

/**
 * Возвращает длительность в миллисекундах для заданных календарных единиц.
 */
fun durationMillis(
    years: Int = 0,
    months: Int = 0,
    weeks: Int = 0,
    days: Int = 0,
    hours: Int = 0,
    minutes: Int = 0,
    seconds: Int = 0,
    millis: Int = 0,
): Long = Durations.toMillis(
    years * 365 * 24 + (months * 31 * 24 + (weeks * 7 * 24 + (days * 24 + hours))),
    minutes,
    seconds,
    millis,
)

/**
 * BouncerState(
 * <br/> - uiState=$uiState,
 * <br/> - result=$result,
 * <br/> - loginProperties=$loginProperties,
 * <br/> - bouncerParameters=$bouncerParameters,
 * <br/> - challengeState=$challengeState,
 * <br/> - )
 * </p>
 */
internal fun BouncerState.bouncerStateToString() =
    "BouncerState(" +
            "uiState=${uiState.uiStateToString()}," +
            " result=$result," +
            "loginProperties=${loginProperties?.loginPropertiesToString()}," +
            "bouncerParameters=${bouncerParameters?.bouncerParametersToString()}," +
            " challengeState=$challengeState" +
            ")"

/**
 * Возвращает строковое представление [BouncerUiState].
 */
internal fun BouncerUiState.uiStateToString() = StringBuilder("BouncerUiState.").run {
    append(when (val state = this@uiStateToString) {
        is BouncerUiState.Error -> "Error"
        is BouncerUiState.Fallback -> {
            "Fallback(" +
                    "properties=${state.properties.loginPropertiesToString()}," +
                    "frozenExperiments.size=${state.frozenExperiments.experiments.size}," +
                    "canGoBack=${state.canGoBack}," +
                    "${state.selectedAccount?.let { "selectedAccount=$it" }.orEmpty()}" +
                    "isAccountChangeAllowed=${state.isAccountChangeAllowed}," +
                    " isRelogin=${state.isRelogin}" +
                    ')'
        }
        is BouncerUiState.Roundabout -> "Roundabout(" +
                "loginProperties=${state.loginProperties.loginPropertiesToString()}," +
                "accounts.size=${state.accounts.size}" +
                ')'
        is BouncerUiState.Sloth -> {
            "Sloth(" +
                    "params=${state.params.let { "SlothParams(variant=${it.variant::class.java.name}, environment=${it.environment}" }}, " +
                    "interactor=${state.interactor}" +
                    ")"
        }
        else -> {
            state.toString()
        }
    }.trimIndent())
}.toString()

/**
 * Превращает [PassportLoginResult] в [ActivityResult].
 */
internal fun PassportLoginResult.toActivityResult(): ActivityResult {
    return when (val result = this) {
        is PassportLoginResult.Success -> {
            val resultData = bundleOf(
                "passport-login-result-environment" to result.uid.environment.integer,
                "passport-login-result-uid" to result.uid.value,
                "passport-login-action" to result.loginAction.ordinal,
                "passport-login-additional-action" to result.additionalActionResponse?.rawValue,
                "phone-number" to result.phoneNumber,
            )
            // The account is added to the bundle only when it is a PassportAccountImpl. Other
            // implementations leave the "passport-account" key absent.
            val accountData = (result.account as? PassportAccountImpl)?.let { bundleOf("passport-account" to it) }
            resultWithData(
                Activity.RESULT_OK,
                Bundle().apply {
                    putAll(resultData)
                    if (accountData != null) {
                        putAll(accountData)
                    }
                }
            )
        }
        PassportLoginResult.Cancelled -> {
            simpleResult(Activity.RESULT_CANCELED)
        }
        PassportLoginResult.Fallback -> {
            // The same numeric codes are used across all the converters in this file, for example
            // 13 for every failure. Keep them in step when changing any one of them.
            simpleResult(6)
        }
        is PassportLoginResult.Failed -> {
            resultWithData(
                13,
                bundleOf("exception" to result.throwable)
            )
        }
        is PassportLoginResult.OpenUrl -> {
            resultWithData(
                42,
                bundleOf(
                    "passport-result-url" to result.url,
                    "passport-result-purpose" to result.purpose
                )
            )
        }
    }
}

/**
 * Превращает [PassportResult] в [ActivityResult].
 */
internal fun PassportResult.toLoginResult(): ActivityResult = when (this) {
    // Success carries an empty Intent rather than none.
    PassportResult.Success -> resultWithData(Activity.RESULT_OK, Bundle())
    PassportResult.Cancelled -> simpleResult(Activity.RESULT_CANCELED)
    PassportResult.Fallback -> simpleResult(6)
    is PassportResult.Failed -> resultWithData(
        13, bundleOf("exception" to exception)
    )
}

/**
 * Превращает [PassportSlothResult] в [ActivityResult].
 */
internal fun PassportSlothResult.toSlothResult(): ActivityResult = when (val result = this) {
    is PassportSlothResult.OpenUrl -> resultWithData(
        42,
        bundleOf(
            "url" to result.url,
            "purpose" to result.purpose
        )
    )
    is PassportSlothResult.Success -> {
        resultWithData(
            Activity.RESULT_OK,
            bundleOf(
                "item" to result.item,
                "params" to result.params
            )
        )
    }
    PassportSlothResult.Cancelled -> {
        simpleResult(Activity.RESULT_CANCELED)
    }
    is PassportSlothResult.Failed -> {
        resultWithData(
            13,
            bundleOf("exception" to result.exception)
        )
    }
}

/**
 * Превращает [AuthSdkSlothResult] в [ActivityResult].
 */
internal fun AuthSdkSlothResult.toActivityResult(): ActivityResult = when (val result = this) {
    is AuthSdkSlothResult.Success -> {
        simpleResult(Activity.RESULT_OK)
    }

    is AuthSdkSlothResult.Relogin -> {
        resultWithData(
            666,
            bundleOf(
                "passport-result-environment" to result.uid.commonEnvironment.integer,
                "passport-result-uid" to result.uid.value
            )
        )
    }

    is AuthSdkSlothResult.Token -> {
        resultWithData(
            Activity.RESULT_OK,
            bundleOf(
                "passport-result-token" to result.token,
                "passport-result-token-type" to result.tokenType,
                "passport-result-expires-in" to result.expiresIn
            )
        )
    }

    is AuthSdkSlothResult.Failed -> {
        resultWithData(
            13,
            bundleOf("exception" to result.throwable)
        )
    }

    is AuthSdkSlothResult.Social -> {
        resultWithData(
            392,
            bundleOf(
                "passport-result-environment" to result.uid.commonEnvironment.integer,
                "passport-result-uid" to result.uid.value
            )
        )
    }
}

/**
 * Возвращает тему Passport, соответствующую ночному режиму системы.
 */
internal fun getUiTheme(context: Context): PassportTheme {
    var theme: PassportTheme = PassportTheme.LIGHT
    // Any night mode other than NO or YES, including UNDEFINED, leaves the default LIGHT.
    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_NO -> theme = PassportTheme.LIGHT
        Configuration.UI_MODE_NIGHT_YES -> theme = PassportTheme.DARK
    }
    return theme
}

/**
 * Превращает [WebCardSlothResult] в [ActivityResult].
 */
internal fun WebCardSlothResult.toWebCardResult(): ActivityResult = when (val result = this) {
    is WebCardSlothResult.Success -> simpleResult(Activity.RESULT_OK)
    WebCardSlothResult.Relogin -> simpleResult(666)
    is WebCardSlothResult.OpenUrl -> resultWithData(
        42,
        bundleOf(
            "passport-result-url" to result.url,
            "passport-result-purpose" to result.purpose
        )
    )
    is WebCardSlothResult.Failed -> resultWithData(
        13,
        bundleOf("exception" to result.throwable)
    )
    is WebCardSlothResult.Social -> resultWithData(
        392,
        bundleOf(
            "passport-result-environment" to result.uid.commonEnvironment.integer,
            "passport-result-uid" to result.uid.value
        )
    )
    is WebCardSlothResult.OpenExternalUrl -> {
        resultWithData(
            43,
            bundleOf(
                "passport-result-url" to result.url
            )
        )
    }
}

/**
 * Возвращает тему диалога автоматического входа для предоставленной [theme].
 */
internal fun getAutoLoginDialogStyle(theme: PassportTheme, context: Context): Int = when(theme) {
    PassportTheme.LIGHT -> R.style.Passport_Theme_AutoLoginDialog_Light
    PassportTheme.DARK -> R.style.Passport_Theme_AutoLoginDialog_Dark
    PassportTheme.CUSTOM -> R.style.Passport_Theme_AutoLoginDialog_Light
    // getUiTheme only returns LIGHT or DARK, so this recursion always ends after one step.
    PassportTheme.SYSTEM -> getAutoLoginDialogStyle(getUiTheme(context), context)
}

/**
 * Возвращает [Bundle] с результатом [DomikResult].
 */
internal fun domikResultBundle(result: DomikResult): Bundle = bundleOf("domik-result" to result)

/**
 * Возвращает строковое представление темы.
 */
internal fun PassportTheme.themeName(): String = when (this) {
    PassportTheme.LIGHT -> "light"
    PassportTheme.DARK -> "dark"
    PassportTheme.CUSTOM -> "light"
    // SYSTEM follows the application's configuration, not any activity's, and CUSTOM is reported
    // as "light".
    PassportTheme.SYSTEM -> getUiTheme(applicationContext()).themeName()
}

/**
 * Превращает [SourceProperties] в [CommonSourceProperties].
 */
fun SourceProperties?.toCommonProperties() = CommonSourceProperties(
    this?.isEnabled ?: false,
    this?.host,
)

/**
 * Превращает [AccountRow] в [ContentValues].
 */
internal fun AccountRow.toContentValues(): ContentValues = ContentValues().apply {
    put("name", name)
    put("master_token_value", masterTokenValue)
    put("uid", uid)
    put("user_info_body", userInfoBody)
    put("user_info_meta", userInfoMeta)
    put("stash_body", stashBody)
    put("legacy_account_type", legacyAccountType)
    put("legacy_affinity", legacyAffinity)
    put("legacy_extra_data_body", legacyExtraDataBody)
}

/**
 * Получить ресурс стиля Immersive темы для предоставленной [theme].
 */
internal fun getImmersiveStyle(theme: PassportTheme, context: Context): Int = when(theme) {
    PassportTheme.LIGHT -> R.style.PassportNext_Theme_Light_Immersive
    PassportTheme.DARK -> R.style.PassportNext_Theme_Dark_Immersive
    PassportTheme.CUSTOM -> R.style.PassportNext_Theme_Custom_Immersive
    PassportTheme.SYSTEM -> getImmersiveStyle(getUiTheme(context), context)
}

/**
 * Вычисляет в [WebView] `window.goPlatformPromises` и передаёт результат
 * в [GoPlatformPromisesCallback].
 */
public fun WebView.evaluateGoPlatformPromise(
    document: JsDocument,
    source: String,
    metrica: Metrica,
) {
    val valueCallback: ValueCallback<String> = GoPlatformPromisesCallback(
        document,
        this,
        metrica,
        source
    )
    // WebView requires evaluateJavascript to be called on the UI thread. The callback receives the
    // value encoded as a JSON string.
    evaluateJavascript("window.goPlatformPromises", valueCallback)
}

/**
 * Превращает [PassportFilter] в [Filter].
 */
internal fun PassportFilter.toEntityFilter(): Filter {
    return Filter(
        Environment.from(this.primaryEnvironment),
        this.secondaryEnvironment?.let { environment -> Environment.from(environment.integer) },
        EnumFlagHolder(this.accountTypes),
        this.partitions
    )
}

/**
 * Создаёт пустой [JSONObject], вызывает для него [init], а затем создаёт
 * [JsonCommandData] с этим [JSONObject].
 *
 * @param init - лямбда, задающая содержимое созданного [JSONObject].
 */
fun buildJsonCommand(init: (JSONObject) -> Unit) =
    JsonCommandData(JSONObject().also { obj -> init(obj) })

/**
 * Превращает [PassportAutoLoginProperties] в [AutoLoginProperties].
 */
internal fun PassportAutoLoginProperties.toInternalProperties() = AutoLoginProperties(
    isCustomAutoLoginEnabled,
    isInitialInformationAlertEnabled,
    isParallelCustomAutoLoginEnabled,
    isTakeoverEnabled,
)

/**
 * Превращает [PassportAccountProperties] в [AccountProperties].
 */
internal fun PassportAccountProperties.toAccountProperties() = AccountProperties(
    masterToken,
    uid.toUid(),
    userInfo,
    metaInfo,
    sourceProperties?.toSourceProperties(),
)

/**
 * Создаёт [SlothLoginProperties] на основе [Properties] и [LoginProperties].
 */
internal fun createDependencies(
    properties: Properties,
    loginProperties: LoginProperties
): SlothLoginProperties {
    // A missing source is passed on as the four-letter string "null", not as a null value.
    val source = loginProperties.source ?: "null"
    val visualProperties = loginProperties.visualProperties
    val isSocialAuthorizationEnabled = visualProperties.isSocialAuthorizationEnabled
    val isNoReturnToHost = visualProperties.isNoReturnToHost
    val hasSlothConfiguration = properties.slothConfiguration != null
    val loginHint = loginProperties.loginHint
    val theme = loginProperties.theme.toSlothTheme()
    // EnumSet.noneOf followed by addAll is used because EnumSet.copyOf throws on an empty
    // collection. A filter with no account types gives an empty set instead of failing.
    val allowedAccountTypes = EnumSet.noneOf(SlothAccountType::class.java).apply {
        addAll(loginProperties.filter.accountTypes.map { accountType -> accountType.toCommandType() })
    }

    return SlothLoginProperties(
        source,
        isSocialAuthorizationEnabled,
        isNoReturnToHost,
        hasSlothConfiguration,
        loginHint,
        theme,
        allowedAccountTypes
    )
}

/**
 * Превращает [PassportSocialRegistrationProperties] в [SocialRegistrationProperties].
 */
internal fun PassportSocialRegistrationProperties.toSocialRegistrationProperties() = SocialRegistrationProperties(
    uid?.toUid(),
    authToken,
)

/**
 * Превращает [PassportVisualProperties] в [VisualProperties].
 */
internal fun PassportVisualProperties.toVisualProperties() = VisualProperties(
    isNoReturnToHost,
    isSkipButtonShown,
    identifierHintVariant,
    isSocialAuthorizationEnabled,
    authMessage,
    usernameMessage,
    registrationMessage,
    deleteAccountMessage,
    isPreferPhonishAuth,
    isChoosingAnotherAccountOnReloginButtonHidden,
    customLogoText,
    autoLoginProperties.toInternalProperties(),
)

/**
 * Преобразует значение успешного [BackendResult] с помощью [transform], сохраняя ошибку.
 */
fun <T, E, V> BackendResult<T, E>.map(transform: (T) -> V): BackendResult<V, E> = when (this) {
    is BackendResult.Success -> BackendResult.Success(transform(value))
    is BackendResult.Failure -> BackendResult.Failure(error)
}

/**
 * Превращает [PassportSourceProperties] в [SourceProperties].
 */
internal fun PassportSourceProperties.toSourceProperties() =
    SourceProperties(name, version, packageName, isEnabled, host)

/**
 * Собирает значения всех элементов из всех групп ответа.
 */
internal fun collectItemValues(groups: List<GroupedItemsResponse.Group>) =
    groups.flatMap { it.items }.map { it.value }

/**
 * Регистрирует JS-функцию [functionName] (с точками как разделителями пространств имён).
 */
fun registerJsFunction(
    parentNameSpace: JsNamespace,
    functionName: String,
    consumer: JsFunctionConsumer,
    vararg args: String,
) {
    registerJsFunctionPath(parentNameSpace, functionName.split("."), consumer, args)
}

/**
 * Рекурсивно создаёт недостающие пространства имён и регистрирует функцию в последнем из них.
 */
fun registerJsFunctionPath(
    parentNameSpace: JsNamespace,
    functionNameSplit: List<String>,
    consumer: JsFunctionConsumer,
    functionParams: Array<out String>,
) {
    // An empty path is a no-op. An empty function name still arrives as [""] from split and
    // registers a function named "".
    if (functionNameSplit.isEmpty()) {
        return
    }
    val name = functionNameSplit[0]
    if (functionNameSplit.size == 1) {
        // The last segment always overwrites any existing child with the same name. For "a.b.c"
        // this creates namespaces a and b and puts function c in b.
        parentNameSpace.children[name] = JsFunction(name, parentNameSpace.scope, consumer, functionParams)
        return
    }
    // When an intermediate name already holds something that is not a namespace, such as a
    // function, it is replaced by a new namespace.
    var node = parentNameSpace.children[name]
    if (node !is JsNamespace) {
        node = JsNamespaceNode(name, parentNameSpace.scope)
        parentNameSpace.children[name] = node
    }
    registerJsFunctionPath(node as JsNamespace, functionNameSplit.subList(1, functionNameSplit.size), consumer, functionParams)
}

/**
 * Возвращает стиль темы Passport для предоставленной [theme].
 */
internal fun getThemeStyle(theme: PassportTheme, context: Context): Int = when (theme) {
    PassportTheme.LIGHT -> R.style.Passport_Theme_Light
    PassportTheme.DARK -> R.style.Passport_Theme_Dark
    PassportTheme.CUSTOM -> R.style.Passport_Theme_Light
    PassportTheme.SYSTEM -> getThemeStyle(getUiTheme(context), context)
}

/**
 * Создаёт обработчики Sloth по умолчанию.
 */
internal fun createDefaultCallbacks(): SlothInteraction.Callbacks = DefaultSlothCallbacks(null)

/**
 * Возвращает прозрачный стиль темы Passport для предоставленной [theme].
 */
internal fun getTransparentThemeStyle(theme: PassportTheme, context: Context): Int = when (theme) {
    PassportTheme.LIGHT -> R.style.Passport_Theme_Light_Transparent
    PassportTheme.DARK -> R.style.Passport_Theme_Dark_Transparent
    PassportTheme.CUSTOM -> R.style.Passport_Theme_Light_Transparent
    PassportTheme.SYSTEM -> getTransparentThemeStyle(getUiTheme(context), context)
}

/**
 * Возвращает стиль Паранджи на основе [theme].
 */
internal fun getParanjaThemeStyle(theme: PassportTheme, context: Context): Int = when (theme) {
    PassportTheme.LIGHT -> R.style.PassportNext_Theme_Light_Transparent_Paranja
    PassportTheme.DARK -> R.style.PassportNext_Theme_Dark_Transparent_Paranja
    PassportTheme.CUSTOM -> R.style.PassportNext_Theme_Custom_Transparent_Paranja
    PassportTheme.SYSTEM -> getParanjaThemeStyle(getUiTheme(context), context)
}

/**
 * Вспомогательная функция для регистрации ошибки.
 */
internal fun Metrica.logErrorDefaults(
    message: String,
    throwable: Throwable? = null,
) {
    logError(message, null)
}

/**
 * Превращает [SlothLoginAction] в [PassportLoginAction].
 */
internal fun SlothLoginAction.toBouncerMode(): PassportLoginAction {
    return when (this) {
        SlothLoginAction.EMPTY -> PassportLoginAction.EMPTY
        SlothLoginAction.PASSWORD -> PassportLoginAction.PASSWORD
        SlothLoginAction.REGISTRATION -> PassportLoginAction.REGISTRATION
        SlothLoginAction.MAGIC_LINK -> PassportLoginAction.MAGIC_LINK
        SlothLoginAction.SMS -> PassportLoginAction.SMS
        SlothLoginAction.LOGIN_RESTORE -> PassportLoginAction.LOGIN_RESTORE
        SlothLoginAction.REG_NEO_PHONISH -> PassportLoginAction.REG_NEO_PHONISH
    }
}

/**
 * Вспомогательная функция для регистрации ошибки.
 */
internal fun Metrica.reportErrorDefaults(
    identifier: String,
    message: String,
    throwable: Throwable? = null,
) = reportError(identifier, message, null)

/**
 * Создает новый [AccountInfo] из [PassportAccount] вошедшего в систему.
 *
 * @param account Информация об аккаунте
 * @param login Логин пользователя
 */
internal fun buildAccountInfo(account: PassportAccount, login: String): AccountInfo =
    AccountInfo(
        account.uid.value.toString(),
        "",
        login,
        account.primaryDisplayName,
        account.firstName.orEmpty(),
        account.lastName.orEmpty(),
        "",
        account.avatarUrl.orEmpty(),
        false,
        "",
        account.publicId,
        account.nativeLogin
    )

/**
 * Вспомогательная функция для регистрации ошибки через [MetricaReporter].
 */
internal fun Metrica.reportErrorToDelegate(message: String, throwable: Throwable? = null) {
    (this as MetricaReporter).reportError(message, null)
}

/**
 * Превратите [PassportAccountType] в [SlothAccountType].
 */
internal fun PassportAccountType.toCommandType() = when (this) {
    PassportAccountType.PORTAL -> SlothAccountType.PORTAL
    PassportAccountType.LITE -> SlothAccountType.LITE
    PassportAccountType.SOCIAL -> SlothAccountType.SOCIAL
    PassportAccountType.PDD -> SlothAccountType.PDD
    PassportAccountType.PHONISH -> SlothAccountType.PHONISH
    PassportAccountType.MAILISH -> SlothAccountType.MAILISH
    PassportAccountType.MUSIC_PHONISH -> SlothAccountType.MUSIC_PHONISH
    PassportAccountType.CHILDISH -> SlothAccountType.CHILDISH
}

/**
 * Отправляет отчёт о событии [event] с параметром [param], если его нужно сообщать.
 */
internal fun EventReporter.sendReport(event: ReportEvent, param: ReportParam) {
    // Params that should not be reported are dropped, but the report is submitted even when none
    // remain.
    val report = EventReport(
        event,
        listOf(param).filter { it.shouldBeReported() },
        null
    )
    submit(report)
}

/**
 * Отправляет отчёт о событии [event] с теми параметрами [params], которые нужно сообщать.
 */
internal fun EventReporter.sendReport(event: ReportEvent, params: Iterable<ReportParam>) {
    val report = EventReport(
        event,
        params.toList().filter { it.shouldBeReported() },
        null
    )
    submit(report)
}

/**
 * Превращает [PassportTheme] в [SlothTheme].
 */
internal fun PassportTheme.toSlothTheme(): SlothTheme = when (this) {
    PassportTheme.LIGHT -> SlothTheme.LIGHT
    PassportTheme.DARK -> SlothTheme.DARK
    // Sloth has no custom theme, so CUSTOM is shown as LIGHT.
    PassportTheme.CUSTOM -> SlothTheme.LIGHT
    PassportTheme.SYSTEM -> SlothTheme.FOLLOW_SYSTEM
}

/**
 * Вспомогательная функция для отправки события.
 */
internal fun Metrica.reportEventDefaults(
    eventId: String,
    map: Map<String, Any>? = null,
) = reportEvent(eventId, null)

/**
 * Превращает [CommonUid] в [Uid].
 */
internal fun CommonUid.toUidFromAccountInfo(): Uid {
    return Uid(commonEnvironment.toEnvironment(), value)
}

/**
 * Оборачивает [ApiError] в [ApiErrorException].
 */
internal fun toWrappedError(error: ApiError) = ApiErrorException(error)

/**
 * Завершает активность с результатом, полученным из [PassportLoginResult].
 */
internal fun Activity.finishWithPassportResult(result: PassportLoginResult) {
    finishWithResult(result.toActivityResult())
}
