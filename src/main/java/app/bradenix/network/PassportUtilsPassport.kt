/*
 * Converts Passport login, Sloth and auth outcomes into ActivityResult codes with bundles, and
 * maps a Passport theme to its style resource. It also builds Sloth login properties and JSON
 * command data, and writes log strings in which the master token is masked and lists appear only
 * as sizes. All the theme helpers take one path: FOLLOW_SYSTEM is resolved by getUiTheme from the
 * night bits of the given context's configuration, then looked up again as LIGHT or DARK. Result
 * codes repeat across the three converters, where 13 always carries an exception and 42 a URL.
 * Through @JvmMultifileClass and the JvmName PassportUtilsKt, Java callers reach these top-level
 * functions as static methods of one PassportUtilsKt class.
 */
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
import com.yandex.passport.api.AccountInfo
import app.bradenix.network.integration.metrica.Metrica
import app.js.bridge.JsNamespaceNode

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.yandex.passport.R
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.LoginResult as PassportLoginResult
import com.yandex.passport.api.AuthOutcome as PassportResult
import com.yandex.passport.api.Response as PassportSlothResult
import com.yandex.passport.api.Theme as PassportTheme
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.account.AccountData as CommonEnvironment
import com.yandex.passport.common.account.CommonUid
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.properties.CommonSourceProperties
import com.yandex.passport.common.util.applicationContext
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.account.AccountParcelable as PassportAccountImpl
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.FailedResponseException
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
import com.yandex.passport.internal.report.shouldBeReported
import com.yandex.passport.internal.report.submit
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.domik.DomikResult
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
    // The login properties are written as the fixed text LoginProperties, not their contents. Both
    // account lists are reduced to their sizes. A missing selected account prints as the text
    // null, so no account data beyond the primary display name reaches the string.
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
    // The result always starts with the prefix BouncerUiState. followed by the variant name.
    // Fallback includes the selected account only when it is non-null, since the let returns null
    // otherwise and orEmpty turns that into an empty string. Sloth prints only the variant's class
    // name and the environment, not the variant's contents.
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
            // Any variant not matched above falls back to its own toString. A new BouncerUiState
            // subtype therefore still prints without a change here, but with whatever detail its
            // toString exposes.
            state.toString()
        }
    }.trimIndent())
}.toString()

/**
 * Превращает [PassportLoginResult] в [ActivityResult].
 */
internal fun PassportLoginResult.toActivityResult(): ActivityResult {
    // The when is used as an expression with no else branch, so a new PassportLoginResult subtype
    // stops compiling until it gets a mapping here. The mappings are: LoggedIn gives RESULT_OK
    // with data, Cancelled gives RESULT_CANCELED, Dismissed gives 6, Failed gives 13 with the
    // throwable, and OpenUrl gives 42 with the URL and purpose.
    return when (val result = this) {
        is PassportLoginResult.LoggedIn -> {
            // The environment is stored as the integer that Environment.from gives for the uid's
            // PassportEnvironment. The login action is stored as its ordinal, so reordering the
            // PassportLoginAction constants changes the number a reader gets back for the same
            // action.
            val resultData = bundleOf(
                "passport-login-result-environment" to result.uid.environment.integer,
                "passport-login-result-uid" to result.uid.value,
                "passport-login-action" to result.loginAction.ordinal,
                "passport-login-additional-action" to result.additionalActionResponse,
                "phone-number" to result.phoneNumber,
            )
            // The account is added to the bundle only when it is a PassportAccountImpl. Other
            // implementations leave the "passport-account" key absent.
            val accountData = (result.account as? PassportAccountImpl)?.let { bundleOf("passport-account" to it) }
            // Both bundles are merged into a fresh Bundle, so the result holds the five login keys
            // and, when present, the account key.
            resultWithData(
                Activity.RESULT_OK,
                Bundle().apply {
                    putAll(resultData)
                    // When the account is not a PassportAccountImpl, accountData is null and only
                    // the login keys are copied.
                    if (accountData != null) {
                        putAll(accountData)
                    }
                }
            )
        }
        PassportLoginResult.Cancelled -> {
            // Cancelled carries no data, so readers must not expect any of the LoggedIn keys with
            // RESULT_CANCELED.
            simpleResult(Activity.RESULT_CANCELED)
        }
        PassportLoginResult.Dismissed -> {
            // The same numeric codes are used across all the converters in this file, for example
            // 13 for every failure. Keep them in step when changing any one of them.
            simpleResult(6)
        }
        is PassportLoginResult.Failed -> {
            // bundleOf stores the throwable as a Serializable value under "exception". The same
            // key is used by every converter's failure branch.
            resultWithData(
                13,
                bundleOf("exception" to result.throwable)
            )
        }
        is PassportLoginResult.OpenUrl -> {
            // These keys differ from the "url" and "purpose" keys that toSlothResult writes under
            // the same code 42. A reader therefore has to know which converter produced the result
            // before looking up the URL.
            resultWithData(
                42,
                bundleOf(
                    "passport-result-url" to result.url.urlString,
                    "passport-result-purpose" to result.purpose
                )
            )
        }
    }
}

/**
 * Превращает [PassportSlothResult] в [ActivityResult].
 */
internal fun PassportSlothResult.toSlothResult(): ActivityResult = when (val result = this) {
    is PassportSlothResult.SuccessUrl -> resultWithData(
        42,
        bundleOf(
            "url" to result.url.urlString,
            "purpose" to result.purpose
        )
    )
    is PassportSlothResult.SuccessItem -> {
        // bundleOf accepts only values a Bundle can hold and throws IllegalArgumentException for
        // any other type. Both item and params must be of such types, or this conversion fails at
        // runtime.
        resultWithData(
            Activity.RESULT_OK,
            bundleOf(
                "item" to result.item,
                "params" to result.params
            )
        )
    }
    // Cancelled and Empty both become RESULT_CANCELED with no data, so a caller cannot tell them
    // apart from the result.
    PassportSlothResult.Cancelled, PassportSlothResult.Empty -> {
        simpleResult(Activity.RESULT_CANCELED)
    }
    is PassportSlothResult.Failed -> {
        // Failed and Failure end in the same code 13 and key. One takes the exception property and
        // the other takes throwable, so readers see one shape for both.
        resultWithData(
            13,
            bundleOf("exception" to result.exception)
        )
    }
    is PassportSlothResult.Failure -> resultWithData(13, bundleOf("exception" to result.throwable))
}

/**
 * Превращает [PassportResult] в [ActivityResult].
 */
internal fun PassportResult.toLoginResult(): ActivityResult = when (this) {
    // Success carries an empty Intent rather than none.
    PassportResult.Started -> resultWithData(Activity.RESULT_OK, Bundle())
    // Completed maps to RESULT_CANCELED just like Dismissed, so Started is the only outcome that
    // yields RESULT_OK.
    PassportResult.Completed, PassportResult.Dismissed -> simpleResult(Activity.RESULT_CANCELED)
    is PassportResult.Failed -> resultWithData(
        13, bundleOf("exception" to throwable)
    )
}

/**
 * Возвращает тему Passport, соответствующую ночному режиму системы.
 */
internal fun getUiTheme(context: Context): PassportTheme {
    // LIGHT is the default, and it is kept whenever the masked night bits match neither case
    // below.
    var theme: PassportTheme = PassportTheme.LIGHT
    // Any night mode other than NO or YES, including UNDEFINED, leaves the default LIGHT.
    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_NO -> theme = PassportTheme.LIGHT
        // For example, a uiMode of 0x21 (normal type with night yes) masked with 0x30 gives 0x20,
        // which is UI_MODE_NIGHT_YES, so the result is DARK.
        Configuration.UI_MODE_NIGHT_YES -> theme = PassportTheme.DARK
    }
    return theme
}

/**
 * Возвращает тему диалога автоматического входа для предоставленной [theme].
 */
internal fun getAutoLoginDialogStyle(theme: PassportTheme, context: Context): Int = when(theme) {
    // Only LIGHT and DARK name a style directly. The night mode is read from the context passed
    // in, so an activity whose configuration differs from the application's can get a different
    // style.
    PassportTheme.LIGHT -> R.style.Passport_Theme_AutoLoginDialog_Light
    PassportTheme.DARK -> R.style.Passport_Theme_AutoLoginDialog_Dark
    // getUiTheme only returns LIGHT or DARK, so this recursion always ends after one step.
    PassportTheme.FOLLOW_SYSTEM -> getAutoLoginDialogStyle(getUiTheme(context), context)
}

/**
 * Возвращает [Bundle] с результатом [DomikResult].
 */
internal fun domikResultBundle(result: DomikResult): Bundle = bundleOf("domik-result" to result)

/**
 * Возвращает строковое представление темы.
 */
internal fun PassportTheme.themeName(): String = when (this) {
    // FOLLOW_SYSTEM never appears under its own name here. It is always reported as whichever of
    // light or dark the configuration currently gives.
    PassportTheme.LIGHT -> "light"
    PassportTheme.DARK -> "dark"
    // SYSTEM follows the application's configuration, not any activity's, and CUSTOM is reported
    // as "light".
    PassportTheme.FOLLOW_SYSTEM -> getUiTheme(applicationContext()).themeName()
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
    // Each AccountRow field is stored under its own snake_case key, one to one. A field added to
    // AccountRow without a matching put here is left out of the ContentValues.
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
    // This follows the same pattern as getAutoLoginDialogStyle, but resolves to the PassportNext
    // immersive styles.
    PassportTheme.LIGHT -> R.style.PassportNext_Theme_Light_Immersive
    PassportTheme.DARK -> R.style.PassportNext_Theme_Dark_Immersive
    PassportTheme.FOLLOW_SYSTEM -> getImmersiveStyle(getUiTheme(context), context)
}

/**
 * Создаёт пустой [JSONObject], вызывает для него [init], а затем создаёт
 * [JsonCommandData] с этим [JSONObject].
 *
 * @param init - лямбда, задающая содержимое созданного [JSONObject].
 */
fun buildJsonCommand(init: JSONObject.() -> Unit) =
    JsonCommandData(JSONObject().also { obj -> init(obj) })

/**
 * Создаёт [SlothLoginProperties] на основе [Properties] и [LoginProperties].
 */
internal fun createDependencies(
    properties: Properties,
    loginProperties: LoginProperties
): SlothLoginProperties {
    // A missing source is passed on as the four-letter string "null", not as a null value.
    val source = loginProperties.source ?: "null"
    // Only the two flags below are taken from the visual properties; the rest of them do not reach
    // Sloth.
    val visualProperties = loginProperties.visualProperties
    val isSocialAuthorizationEnabled = visualProperties.isSocialAuthorizationEnabled
    val isNoReturnToHost = visualProperties.isNoReturnToHost
    // Only the presence of a Sloth configuration is passed on, never its contents.
    val hasSlothConfiguration = properties.slothConfiguration != null
    val loginHint = loginProperties.loginHint
    // FOLLOW_SYSTEM is passed to Sloth unresolved, unlike the style helpers, which turn it into
    // LIGHT or DARK first.
    val theme = loginProperties.theme.toSlothTheme()
    // EnumSet.noneOf followed by addAll is used because EnumSet.copyOf throws on an empty
    // collection. A filter with no account types gives an empty set instead of failing.
    val allowedAccountTypes = EnumSet.noneOf(SlothAccountType::class.java).apply {
        // Each Passport account type is mapped through toCommandType. Because the target is an
        // EnumSet, repeated types collapse to one entry and the set iterates in the constants'
        // declared order.
        addAll(loginProperties.filter.accountTypes.map { accountType -> accountType.toCommandType() })
    }

    // The arguments are positional. isSocialAuthorizationEnabled, isNoReturnToHost and
    // hasSlothConfiguration are neighbouring values that are most likely all booleans, so swapping
    // any two of them would still compile and silently change behaviour. Keep the order in step
    // with the SlothLoginProperties constructor.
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
 * Возвращает стиль темы Passport для предоставленной [theme].
 */
internal fun getThemeStyle(theme: PassportTheme, context: Context): Int = when (theme) {
    // This is the general Passport theme. FOLLOW_SYSTEM recurses exactly once, because getUiTheme
    // returns only LIGHT or DARK.
    PassportTheme.LIGHT -> R.style.Passport_Theme_Light
    PassportTheme.DARK -> R.style.Passport_Theme_Dark
    PassportTheme.FOLLOW_SYSTEM -> getThemeStyle(getUiTheme(context), context)
}

/**
 * Создаёт обработчики Sloth по умолчанию.
 */
internal fun createDefaultCallbacks(): SlothInteraction.Callbacks = DefaultSlothCallbacks(null)

/**
 * Возвращает прозрачный стиль темы Passport для предоставленной [theme].
 */
internal fun getTransparentThemeStyle(theme: PassportTheme, context: Context): Int = when (theme) {
    // This is the transparent variant of getThemeStyle, resolved the same way.
    PassportTheme.LIGHT -> R.style.Passport_Theme_Light_Transparent
    PassportTheme.DARK -> R.style.Passport_Theme_Dark_Transparent
    PassportTheme.FOLLOW_SYSTEM -> getTransparentThemeStyle(getUiTheme(context), context)
}

/**
 * Возвращает стиль Паранджи на основе [theme].
 */
internal fun getParanjaThemeStyle(theme: PassportTheme, context: Context): Int = when (theme) {
    // The Paranja styles come from the PassportNext family, like the immersive ones, not from the
    // Passport family.
    PassportTheme.LIGHT -> R.style.PassportNext_Theme_Light_Transparent_Paranja
    PassportTheme.DARK -> R.style.PassportNext_Theme_Dark_Transparent_Paranja
    PassportTheme.FOLLOW_SYSTEM -> getParanjaThemeStyle(getUiTheme(context), context)
}

/**
 * Вспомогательная функция для регистрации ошибки.
 */
internal fun Metrica.logErrorDefaults(
    message: String,
    throwable: Throwable? = null,
) {
    // This forwards unchanged; its only use is the default of a null throwable, so callers can
    // pass just a message.
    logError(message, throwable)
}

/**
 * Превращает [SlothLoginAction] в [PassportLoginAction].
 */
internal fun SlothLoginAction.toBouncerMode(): PassportLoginAction {
    // This is a one-to-one mapping by equal constant names. As a when expression with no else
    // branch, it fails to compile when either enum gains a constant that is not mapped here.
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
) = reportError(identifier, message, throwable)

/**
 * Превратите [PassportAccountType] в [SlothAccountType].
 */
internal fun PassportAccountType.toCommandType() = when (this) {
    // This is a one-to-one mapping by equal names, used by createDependencies to fill the allowed
    // account types. A new PassportAccountType constant needs a case here before the code
    // compiles.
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
    )
    submit(report)
}

/**
 * Отправляет отчёт о событии [event] с теми параметрами [params], которые нужно сообщать.
 */
internal fun EventReporter.sendReport(event: ReportEvent, params: Iterable<ReportParam>) {
    // Filtering keeps the params' order. An empty or fully filtered input still produces and
    // submits a report with no params.
    val report = EventReport(
        event,
        params.toList().filter { it.shouldBeReported() },
    )
    submit(report)
}

/**
 * Превращает [PassportTheme] в [SlothTheme].
 */
internal fun PassportTheme.toSlothTheme(): SlothTheme = when (this) {
    // The names match one to one, and FOLLOW_SYSTEM is kept as it is rather than resolved.
    PassportTheme.LIGHT -> SlothTheme.LIGHT
    PassportTheme.DARK -> SlothTheme.DARK
    PassportTheme.FOLLOW_SYSTEM -> SlothTheme.FOLLOW_SYSTEM
}

/**
 * Вспомогательная функция для отправки события.
 */
internal fun Metrica.reportEventDefaults(
    eventId: String,
    map: Map<String, Any>? = null,
) = reportEvent(eventId, map)

/**
 * Превращает [CommonUid] в [Uid].
 */
internal fun CommonUid.toUidFromAccountInfo(): Uid {
    // The uid value is copied unchanged; only the environment is converted, through toEnvironment.
    return Uid(commonEnvironment.toEnvironment(), value)
}

/**
 * Завершает активность с результатом, полученным из [PassportLoginResult].
 */
internal fun Activity.finishWithPassportResult(result: PassportLoginResult) {
    // The code and bundle follow toActivityResult, so for example a Dismissed result finishes the
    // activity with code 6 and no data.
    finishWithResult(result.toActivityResult())
}

/**
 * Превращает [Environment] в [CommonEnvironment]; имя, под которым его вызывают экраны Sloth.
 */
fun intToEnvironment(environment: Environment): CommonEnvironment = environment.toCommonEnvironment()

/**
 * [toCommonProperties] для вызова без получателя.
 */
@JvmName("toCommonPropertiesOf")
fun toCommonProperties(properties: SourceProperties?) = properties.toCommonProperties()

/**
 * This is the value written under "passport-login-result-environment". It goes through
 * Environment.from, so it is the number that Environment assigns, not anything held on
 * PassportEnvironment itself.
 */
private val PassportEnvironment.integer: Int
    get() = Environment.from(this).integer

// The names masterAccountToString reads, for the members MasterAccount holds them under.
private val MasterAccount.accountName: String get() = name
/**
 * masterAccountToString reads .value of these credentials and passes it through maskString, so the
 * raw token never enters the string.
 */
private val MasterAccount.masterToken get() = credentials
private val MasterAccount.secondaryDisplayName: String? get() = secondaryName
private val MasterAccount.socialProviderCode: String? get() = socialProvider
private val MasterAccount.primaryAliasType: String? get() = primaryAlias
/**
 * This is the Boolean that masterAccountToString prints as hasPlus.
 */
private val MasterAccount.hasPlus: Boolean get() = isHasPlus

/**
 * Создаёт [JSONObjectResult] с [JSONObject], который заполняет [init]; форма [buildJsonCommand],
 * которую вызывают исполнители команд Sloth.
 */
fun JSONObjectResult(init: (JSONObject) -> Unit): JSONObjectResult = buildJsonCommand(init)

/**
 * [toSlothResult] для вызова без получателя.
 */
@JvmName("toSlothResultOf")
internal fun toSlothResult(result: PassportSlothResult): ActivityResult = result.toSlothResult()
