// Out of the build: the functions of the PassportUtilsKt multi-file class that nothing calls and whose
// receiver or parameter types exist nowhere in the tree (UrlDispatcher, KeyValueStore, the Passport*Properties,
// PassportFilter, AuthSdkSlothResult, WebCardSlothResult, BackendResult, JsNamespace, ApiError ...).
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
    // The router intent is built from the context and a single true flag, with every other
    // argument null. The action and the account name are set on it afterwards, so the returned
    // bundle carries one intent that names the account to sign back in to.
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
    // The account name travels inside the intent's extras, not as an entry of its own in the
    // returned bundle. A caller that needs the name has to read it from the intent.
    intent.putExtra("authAccount", account.name)
    // apply hands back the bundle itself after putParcelable, so the function returns a bundle
    // with exactly one entry, the intent under "intent".
    return Bundle().apply {
        putParcelable("intent", intent)
    }
}

/**
 * Создает свойство-делегат, читающее строку с именем [name] из [KeyValueStore].
 */
fun KeyValueStore.propertyDelegate(name: String): ReadOnlyProperty<Any, String> = StringStoreProperty(this, name)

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
 * Превращает [AuthSdkSlothResult] в [ActivityResult].
 */
internal fun AuthSdkSlothResult.toActivityResult(): ActivityResult = when (val result = this) {
    is AuthSdkSlothResult.Success -> {
        // This branch attaches no extras; only Activity.RESULT_OK is sent back for a success.
        simpleResult(Activity.RESULT_OK)
    }

    is AuthSdkSlothResult.Relogin -> {
        // Relogin and Social put the same two extras under the same keys and differ only in their
        // result code, so a receiver can tell them apart only by that code. For example, a uid
        // with environment integer 1 and value 42 gives {"passport-result-environment": 1,
        // "passport-result-uid": 42} in both branches.
        resultWithData(
            666,
            bundleOf(
                "passport-result-environment" to result.uid.commonEnvironment.integer,
                "passport-result-uid" to result.uid.value
            )
        )
    }

    is AuthSdkSlothResult.Token -> {
        // Token shares Activity.RESULT_OK with Success. A receiver can tell the two apart only by
        // whether the token extras are present: token, token type and expires-in, under three
        // keys.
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
        // The Throwable itself goes into the bundle under "exception". bundleOf stores it as a
        // Serializable, which every Throwable is.
        resultWithData(
            13,
            bundleOf("exception" to result.throwable)
        )
    }

    is AuthSdkSlothResult.Social -> {
        // Same keys and values as the Relogin branch above; only the result code differs.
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
 * Превращает [WebCardSlothResult] в [ActivityResult].
 */
internal fun WebCardSlothResult.toWebCardResult(): ActivityResult = when (val result = this) {
    is WebCardSlothResult.Success -> simpleResult(Activity.RESULT_OK)
    // Relogin is matched by equality rather than with is, so it is a single object and carries no
    // uid, unlike the Relogin of the auth SDK mapping. Failed, Social and Relogin keep the same
    // result codes in both mappings. With no else branch, the compiler requires every case of the
    // result to be listed here.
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
        // OpenExternalUrl sends only the url, under its own result code. OpenUrl also sends the
        // purpose.
        resultWithData(
            43,
            bundleOf(
                "passport-result-url" to result.url
            )
        )
    }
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
    // The callback is given the document, this WebView, the metrica and the source label. Whatever
    // it does with the evaluated value can therefore act on the same WebView and document and
    // report under that source.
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
    // The primary environment is converted from its value directly, the secondary one through its
    // integer and only when present, so a null secondary stays null. The account types are wrapped
    // in an EnumFlagHolder, and the partitions pass through unchanged.
    return Filter(
        Environment.from(this.primaryEnvironment),
        this.secondaryEnvironment?.let { environment -> Environment.from(environment.integer) },
        EnumFlagHolder(this.accountTypes),
        this.partitions
    )
}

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
    // split(".") keeps empty segments. "a..b" gives ["a", "", "b"], so a namespace named "" is
    // created between a and b, and a leading dot likewise creates an empty-named first namespace.
    // The vararg parameters reach the recursive step as an array.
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
    // Each call consumes one segment, so the recursion depth equals the number of dot-separated
    // parts in the name.
    val name = functionNameSplit[0]
    if (functionNameSplit.size == 1) {
        // The last segment always overwrites any existing child with the same name. For "a.b.c"
        // this creates namespaces a and b and puts function c in b.
        parentNameSpace.children[name] = JsFunction(name, parentNameSpace.scope, consumer, functionParams)
        // Returning here keeps the last segment from also passing through the namespace lookup
        // below.
        return
    }
    // When an intermediate name already holds something that is not a namespace, such as a
    // function, it is replaced by a new namespace.
    var node = parentNameSpace.children[name]
    // A child that is already a namespace is reused as it is, with all its other children kept.
    // Registering "a.b" and then "a.c" leaves both functions inside the one namespace a. A missing
    // child reads as null, which also fails the check and gets a fresh namespace.
    if (node !is JsNamespace) {
        // The new namespace takes the parent's scope, so every node along one path shares the
        // scope of the namespace the registration started from.
        node = JsNamespaceNode(name, parentNameSpace.scope)
        // The node is stored before recursing, so the next segment, and any later registration,
        // finds it under this name.
        parentNameSpace.children[name] = node
    }
    // node is typed as the parent's child type, so it is cast to JsNamespace for the recursive
    // call. subList is a view of the split list, so each level passes the remaining segments
    // without copying them.
    registerJsFunctionPath(node as JsNamespace, functionNameSplit.subList(1, functionNameSplit.size), consumer, functionParams)
}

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
    (this as MetricaReporter).reportError(message, throwable)
}

/**
 * Оборачивает [ApiError] в [ApiErrorException].
 */
internal fun toWrappedError(error: ApiError) = ApiErrorException(error)
