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
import app.js.bridge.JsNamespaceNode

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.yandex.passport.R
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.util.applicationContext
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.FailedResponseException
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.sloth.command.CommandParams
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
import app.common.logging.LogLevel
import app.common.logging.Logger
import com.yandex.go.utils.LifecycleAwareLazyDelegate
import kotlinx.serialization.serializer
import com.yandex.passport.common.account.AccountData as CommonEnvironment
import com.yandex.passport.common.account.AccountType

fun Activity.finishWithResult(result: ActivityResult) {
    setResult(result.resultCode, result.data)
    finish()
}

/**
 * Сериализует json-сериализуемый объект [value] с помощью предоставленной [serializer] в JSON-строку.
 */
fun <T : Any> encodeToString(serializer: SerializationStrategy<T>, value: T): String =
    Json.encodeToString(serializer, value)

/**
 * Возвращает строковое представление записей карты или пустую строку, если карта равна `null`.
 */
internal fun Map<*, *>?.joinEntries(
    separator: CharSequence = ", ",
    prefix: CharSequence = "{",
    postfix: CharSequence = "}",
): String =
    if (this == null) "" else entries.joinToString(separator, prefix, postfix) { (key, value) -> "$key=$value" }

internal fun Context.findActivity(): Activity? {
    // This unwraps ContextWrapper layers recursively. An application or service context ends in
    // null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

internal fun View.setBottomPaddingRes(@DimenRes resPx: Int) {
    // getDimension is truncated, not rounded, so 10.7px becomes 10.
    val dimensionPixelSize = resources.getDimension(resPx).toInt()
    setPadding(paddingLeft, paddingTop, paddingRight, dimensionPixelSize)
}

internal val Context.versionName: String?
    get() = try {
        // A NameNotFoundException for the app's own package gives null instead of throwing.
        packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName
    } catch (ignored: PackageManager.NameNotFoundException) {
        null
    }

internal fun setTextOrResource(view: TextView, text: String?, @StringRes res: Int) {
    // Both null and "" fall back to the string resource.
    if (!TextUtils.isEmpty(text)) {
        view.text = text
    } else {
        view.setText(res)
    }
}

internal val Context.isPlayServicesAvailable: Boolean
    get() {
        val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val result: Int = apiAvailability.isGooglePlayServicesAvailable(
            this,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        // Only SUCCESS counts. An outdated, disabled or missing Play Services install is reported
        // as unavailable.
        return result == ConnectionResult.SUCCESS
    }

internal fun TextView.setTextOrHide(text: String?) {
    val hasText = !text.isNullOrEmpty()
    // Text is cleared as well as hidden, so a hidden view never keeps stale text.
    setText(if (hasText) text else "")
    isVisible = hasText
}

internal fun Cursor.getBooleanColumn(column: String): Boolean =
    getInt(getColumnIndexOrThrow(column)) > 0

internal fun TextView.setTextRes(@StringRes textString: Int) = setText(textString)

internal fun exceptionBundle(exception: Exception): Bundle {
    val bundle = Bundle()
    bundle.putSerializable("exception", exception)
    return bundle
}

/**
 * Задаёт верхний отступ в dp.
 */
fun setTopMarginDp(view: View, value: Int) {
    // This throws ClassCastException when the view's layout params are not MarginLayoutParams. The
    // params are reassigned so that the new margin triggers a layout.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = dpToPx(view.context, value)
    view.layoutParams = params
}

/**
 * Возвращает [Drawable] ресурса [attr] в теме [theme].
 */
internal fun getThemedDrawable(
    context: Context,
    theme: Resources.Theme,
    @AttrRes attr: Int,
    @DrawableRes default: Int,
): Drawable? {
    val styledAttributes = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        // getResourceId falls back to default when the attribute is not set in the theme.
        AppCompatResources.getDrawable(context, styledAttributes.getResourceId(0, default))
    } finally {
        // The TypedArray is recycled in finally so that it is returned even when loading the
        // drawable throws. It must not be used afterwards.
        styledAttributes.recycle()
    }
}

/**
 * Разбивает строку на целые числа, сохраняя только корректные числа.
 */
fun String.splitToInts(pattern: Pattern): List<Int> =
    split(pattern).mapNotNull {
        try {
            it.toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }

internal fun errorBundle(errorCode: Int, errorMessage: String?) = Bundle().apply {
    putInt("errorCode", errorCode)
    putString("errorMessage", errorMessage)
}

/**
 * Пытается запустить активность (вне активности — в новой задаче). Если на устройстве нет приложений,
 * которые смогут это обработать, - вернёт false.
 */
fun startActivitySafely(context: Context, intent: Intent): Boolean {
    if (context !is Activity) {
        // Flags are assigned, not added, so any flags the caller set on the intent are replaced.
        // Starting an activity from a non-Activity context requires NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // startActivity is only called when some activity resolves the intent, so
    // ActivityNotFoundException is not expected here.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
        return true
    }
    return false
}

/**
 * Создаёт [CoroutineScope] с текущим контекстом и новым [Job], дочерним для текущего.
 */
internal fun CoroutineScope.createCoroutineScope() =
    CoroutineScope(coroutineContext + Job(coroutineContext[Job]))

/**
 * Возвращает домен верхнего уровня из URL-адреса.
 *
 * Если преобразование не удалось, возвращается пустая строка.
 */
val String?.topLevelDomain: String
    get() {
        if (this == null) return ""
        val host = Uri.parse(this).host
        if (host.isNullOrEmpty()) return ""
        return host.split(".").last()
    }

/**
 * Возвращает строку из столбца [column] или `null`.
 */
internal fun Cursor.getStringColumn(column: String): String? =
    getString(getColumnIndexOrThrow(column))

/**
 * Возвращает обязательную строку из столбца [column] из [Cursor].
 * Если значение равно NULL, выбрасывает исключение.
 */
internal fun Cursor.getRequiredStringColumn(column: String): String =
    getString(getColumnIndexOrThrow(column))
        ?: throw IllegalStateException("Required column $column")

/**
 * Возвращает значение атрибута [attr] из темы контекста.
 * Если атрибут не задан в теме, выбрасывает исключение.
 */
internal fun Context.resolveAttrOrThrow(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs = true follows references to the final value. A theme without the attribute
    // fails fast with its name in the message.
    if (!theme.resolveAttribute(attr, typedValue, true)) {
        throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your theme.",
                javaClass.canonicalName,
                resources.getResourceName(attr))
        )
    }
    return typedValue.data
}

/**
 * Получить [Bundle], содержащий данные аккаунта и токен аутентификации для передачи
 * в вызывающий AccountManager.
 */
internal fun authTokenBundle(account: Account, token: String?): Bundle {
    val bundle = Bundle()
    // These keys are AccountManager's KEY_AUTHTOKEN, KEY_ACCOUNT_NAME and KEY_ACCOUNT_TYPE. A null
    // token is stored as null.
    bundle.putString("authtoken", token)
    bundle.putString("authAccount", account.name)
    bundle.putString("accountType", account.type)
    return bundle
}

/**
 * Попытка скрыть текущую экранную клавиатуру.
 */
internal fun hideKeyboard(view: View) {
    view.context?.run {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. With no service, nothing
        // happens.
        val imm = getSystemService("input_method") as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Возвращает имя хоста URL-адреса или пустую строку, если его не существует.
 */
fun getHost2(url: String): String = Uri.parse(url).host ?: ""

/**
 * Обертывает код результата в [ActivityResult] с [Intent], который содержит [bundle].
 */
internal fun resultWithData(i: Int, bundle: Bundle): ActivityResult {
    val intent = Intent()
    intent.putExtras(bundle)
    return ActivityResult(i, intent)
}

/**
 * Создайте [ActivityResult] с необязательными данными [data].
 */
internal fun simpleResult(result: Int, data: Intent? = null): ActivityResult =
    ActivityResult(result, data)

/**
 * Возвращает `true`, если приложение является отлаживаемым.
 */
val Context.isDebuggable: Boolean
    get() = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

/**
 * Преобразует [PassportUid] в [Uid].
 */
fun PassportUid.toUid() = Uid.from(this)

/**
 * Возвращает `true` если текущая ориентация - ландшафт
 */
internal fun isLandscape(view: View): Boolean =
    view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Вспомогательная функция для создания параметров команды для
 * [CommandParams] более лаконичным способом.
 *
 * Вместо типичного примера использования:
 * ```
 * val params = CommandParams(
 *     mapOf(
 *         "key_1" to "value_1"
 *     )
 * )
 * ```
 * Можно просто написать:
 * ```
 * val params = createCommandParams(
 *     "key_1" to "value_1"
 * )
 * ```
 *
 * @param pairs - пары [Pair]<[String], [Any]?>, которые будут вставлены
 * внутрь [Map] созданного [CommandParams].
 *
 * @return [CommandParams] с содержимым [pairs].
 */
fun createCommandParams(vararg pairs: Pair<String, Any?>) =
    CommandParams(
        mapOf(*pairs)
    )

/**
 * Возвращает `true`, если есть подключение к сети Интернет.
 *
 */
internal val Context.isNetworkConnected: Boolean
    get() {
        // A missing connectivity service or no active network both give false. A network that is
        // still connecting counts as connected.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network = connectivityManager?.activeNetworkInfo
        return network?.isConnectedOrConnecting == true
    }

/**
 * Вспомогательная функция для чтения текста файла.
 */
@VisibleForTesting
internal fun File.readFileText(): String? {
    var randomAccessFile: RandomAccessFile? = null
    var lockContent: FileLock? = null
    var fileContent =
        try {
            randomAccessFile = java.io.RandomAccessFile(this, "r")
            val fileChannel = randomAccessFile.channel
            // A shared lock is used because an exclusive lock on a channel opened with "r" throws
            // NonWritableChannelException. The range 0..Long.MAX_VALUE also covers bytes that a
            // writer appends later.
            lockContent = fileChannel.lock(0, Long.MAX_VALUE, true)
            // The buffer is sized from the file length at this moment, and read is called once.
            // The whole backing array is returned whatever flip did.
            val buffer = ByteBuffer.allocate(length().toInt())
            fileChannel.read(buffer)
            buffer.flip()
            buffer.array()
        } catch (t: Throwable) {
            null
        } finally {
            // The lock is released before the file is closed. Each step swallows its own errors,
            // so a failed release never stops the close.
            lockContent.releaseLock()
            try {
                randomAccessFile?.close()
            } catch (ignored: Throwable) {
            }
        }

    return (
            try {
                fileContent?.toString(Charsets.UTF_8)
            } catch (e: Throwable) {
                null
            }
            )
}

/**
 * Заключает строку в HTML-тег жирного шрифта.
 */
internal fun String.wrapInBold(): String =
    String.format("<b>%s</b>", this)

/**
 * Вспомогательная функция для записи текста в файл.
 */
@VisibleForTesting
internal fun writeFileText(text: String, file: File) {
    var fileOutputStream: FileOutputStream? = null
    var lockContent: FileLock? = null

    try {
        fileOutputStream = FileOutputStream(file)
        val fileChannel: FileChannel = fileOutputStream.channel
        // An exclusive lock on the whole file. readFileText takes only a shared lock, so a reader
        // waits until this write finishes.
        lockContent = fileChannel.lock()
        val contentBuffer = ByteBuffer.allocate(text.toByteArray(Charsets.UTF_8).size)
        contentBuffer.put(text.toByteArray(Charsets.UTF_8))
        contentBuffer.flip()
        fileChannel.write(contentBuffer)
        // force(true) flushes the content and the file metadata to storage before the lock is
        // dropped.
        fileChannel.force(true)
    } catch (t: Throwable) {
        // Suppress exception
    } finally {
        lockContent.releaseLock()
        try {
            fileOutputStream?.close()
        } catch (ignored: Throwable) {
        }
    }
}

/**
 * Заключает текст [text] в HTML-ссылку на адрес из этой строки.
 */
internal fun String.wrapInLink(text: String): String =
    String.format("<a href='%s'>%s</a>", this, text)

/**
 * Скрывает середину строки звёздочками, оставляя по [visibleCount] символов с каждого края.
 */
internal fun String.maskString(visibleCount: Int = 4): String {
    // Strings of length up to 2 × visibleCount are returned unmasked. For example, "abcdefghij"
    // with 4 becomes "abcd**ghij", while "abcdefgh" stays as it is.
    if (length <= visibleCount * 2) return this
    val builder = StringBuilder()
    builder.append(substring(0, visibleCount))
    // The mask keeps the original length, one '*' per hidden character.
    repeat(length - visibleCount * 2) { builder.append('*') }
    builder.append(substring(length - visibleCount, length))
    return builder.toString()
}

/**
 * Разбирает JSON-строку в [Map]. Если строку не удалось разобрать, возвращает её под пустым ключом.
 */
internal fun String.toJsonMap(): Map<String, Any?> {
    if (isBlank()) {
        return emptyMap()
    }
    return try {
        JSONObject(this).toMap()
    } catch (e: JSONException) {
        Log.e("SerializationUtils::toJsonMap", "Parse failure, $this couldn't be interpreted as a JSON", e)
        // Text that cannot be parsed is kept whole under the empty-string key. An empty key in the
        // result therefore means raw, unparsed input. Blank input returns an empty map earlier.
        mapOf("" to this)
    }
}

/**
 * Приводит URL к нижнему регистру и пустой путь заменяет на `/`.
 */
internal fun normalizeUrl(url: String): String {
    val uri = Uri.parse(url.lowercase(Locale.US))
    return Uri.Builder()
        .scheme(uri.scheme)
        .authority(uri.authority)
        .path(if (TextUtils.isEmpty(uri.path)) "/" else uri.path)
        .query(uri.query)
        .fragment(uri.fragment)
        .build()
        .toString()
}

/**
 * Возвращает строковое представление записей карты.
 */
internal fun Map<*, *>.entriesToString(): String =
    entries.joinToString { (key, value) -> "$key=$value" }

/**
 * Возвращает `null` для пустой строки.
 */
internal fun String?.nullIfEmpty(): String? =
    if (this == null || this.isEmpty()) null else this

/**
 * Рекурсивно превращает [JSONObject] в [Map]; массивы становятся списками, `JSONObject.NULL` - `null`.
 */
internal fun JSONObject.toMap(): Map<String, *> = keys().asSequence().associateWith { key ->
    val value: Any? = try {
        JSONObject(get(key).toString())
    } catch (e: JSONException) {
        get(key)
    }
    when {
        // An array is turned into a temporary object keyed "0", "1", … and passed back through
        // toMap, so objects and arrays nested inside it are converted as well. The list is then
        // taken from the map's values.
        value is JSONArray -> JSONObject(
            (0 until value.length()).associate { index -> index.toString() to value.get(index) }
        ).toMap().values.toList()
        value is JSONObject -> value.toMap()
        // JSONObject.NULL is a sentinel object, not Kotlin null. It is mapped here so that callers
        // only ever see null.
        value == JSONObject.NULL -> null
        else -> value
    }
}

/**
 * Возвращает значение атрибута [attr] из темы контекста.
 */
internal fun Context.resolveAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // The boolean result is ignored. An attribute missing from the theme yields 0, which is
    // TypedValue's default data.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * Вспомогательная функция для окрашивания всех [ProgressBar] дочерних объектов.
 *
 * @param view родительский объект
 * @param iconTint цветовой ресурс
 */
internal fun tintProgressBars(view: View?, @ColorRes iconTint: Int) {
    // A ProgressBar is not a ViewGroup, so at most one branch runs for each view. A null view does
    // nothing.
    if (view is ProgressBar) {
        tintProgressBar(view.context, view, iconTint)
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount)
            tintProgressBars(view.getChildAt(i), iconTint)
    }
}

/**
 * Удаляет из строки все символы вне ASCII.
 */
internal fun String.removeNonAscii(): String = replace(Regex("[^\\x00-\\x7F]"), "")

/**
 * Вспомогательная функция для окрашивания [ProgressBar].
 *
 * @param context контекст, необходимый для тонирования
 * @param progressBar [ProgressBar] для тонирования
 * @param iconTint цветовой ресурс
 */
internal fun tintProgressBar(
    context: Context,
    progressBar: ProgressBar,
    @ColorRes iconTint: Int,
) {
    progressBar.indeterminateTintList =
        ColorStateList.valueOf(ContextCompat.getColor(context, iconTint))
}

/**
 * Помощник для выбора кода в зависимости от типа устройства [UiModeManager.getCurrentModeType]
 */
internal inline fun <T> Context.selectByDeviceType(onTv: () -> T, onMobile: () -> T): T {
    val uiModeManager = this.getSystemService(Context.UI_MODE_SERVICE)
        as UiModeManager
    // Only television mode picks onTv. Car, watch, desk and every other mode use onMobile.
    return if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
        onTv()
    } else onMobile()
}

/**
 * Возвращает `String`, характеризующий цвет в формате HEX.
 */
internal fun Int.toHexColor(): String = String.format("#%06x", this and 0x00FFFFFF)

/**
 * Функция для создания намерения VK ID.
 *
 * @param appId ID приложения ВК.
 * @param scope список запрашиваемых разрешений.
 */
internal fun vkAuthIntent(appId: Int, scope: List<String>): Intent {
    val params = Bundle()
    params.putString("version", "5.21")
    params.putInt("client_id", appId)
    params.putBoolean("revoke", true)
    params.putString("scope", TextUtils.join(",", scope))
    // setPackage limits the intent to that one app, so no other app can handle it. Scopes are
    // comma-joined; for example, ["email", "friends"] becomes "email,friends".
    val i = Intent("com.vkontakte.android.action.SDK_AUTH", null)
    i.setPackage("com.vkontakte.android")
    i.putExtras(params)

    return i
}

/**
 * Функция для создания строки с вызовом javascript-функции,
 * которая отвечает за разрешение или отклонение js `Promise`'s,
 * который исполняется в [WebView]
 */
public fun buildPromiseResultScript(promiseId: String, error: String, error_allowed: Boolean): String {
    // When error_allowed is true, the error text is wrapped in a generateError call as a quoted
    // string. When it is false, the text is inserted as a raw JavaScript expression. The data
    // argument is always an empty string literal. For example, promise "p1" with error "boom"
    // gives handlePromiseResult("p1", "", generateError("boom")).
    val final_error = if(error_allowed) "generateError(\"$error\")" else error
    val data = ""
    return "handlePromiseResult(\"$promiseId\", \"$data\", $final_error)"
}

/**
 * Функция для создания строки с вызовом javascript-функции,
 * которая отвечает за разрешение js `Promise`'s,
 * который исполняется в [WebView]
 */
public fun buildPromiseSuccessScript(promiseId: String):  String {
    // Only the promise id is passed, with no data or error arguments.
    return "handlePromiseResult(\"$promiseId\")"
}

/**
 * Запускает [block] блокирующе и возвращает его результат,
 * а любое исключение превращает в неуспешный [Result].
 */
fun <T> runSuspendCatching(block: suspend CoroutineScope.() -> Result<T>): Result<T> = try {
    // Everything block throws becomes a failed Result, including CancellationException. An
    // interrupt has already been turned into a failure by runSuspendResult.
    runSuspendResult {
        block()
    }
} catch (exception: Throwable) {
    Result.failure(exception)
}

/**
 * Декодирует JSON-строку в экземпляр типа T с помощью [deserializer].
 */
fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, jsonValue: String): T {
    // Unknown keys are ignored, so extra fields in the JSON do not fail decoding. A new Json
    // instance is built on every call.
    return Json { ignoreUnknownKeys = true }.decodeFromString(deserializer, jsonValue)
}

/**
 * Запускает [block] блокирующе и возвращает его результат в [Result].
 * При прерывании потока восстанавливает флаг прерывания и возвращает неуспешный [Result].
 */
fun <T> runBlockingWithResult(block: suspend CoroutineScope.() -> T): Result<T> = try {
    // This blocks the calling thread until block completes. Only InterruptedException is caught
    // here; any other exception propagates to the caller.
    Result.success(runBlocking {
        block()
    })
} catch (exception: InterruptedException) {
    // The interrupt flag is set again, so code further up the thread can still see that the thread
    // was interrupted.
    Thread.currentThread().interrupt()
    Result.failure(exception)
}

/**
 * Преобразовать значение в dp в пиксели.
 */
fun dpToPx(context: Context, value: Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    context.resources.displayMetrics,
).toInt()

/**
 * Запускает [block] блокирующе и возвращает возвращённый им [Result].
 * При прерывании потока восстанавливает флаг прерывания и возвращает неуспешный [Result].
 */
fun <T> runSuspendResult(block: suspend CoroutineScope.() -> Result<T>): Result<T> = try {
    runBlocking {
        block()
    }
} catch (exception: InterruptedException) {
    // The interrupt flag is restored for the same reason as in runBlockingWithResult.
    Thread.currentThread().interrupt()
    Result.failure(exception)
}

/**
 * Возвращает [CookieManager] или `null`, если не удалось получить к нему доступ.
 */
internal fun getCookieManagerSafe(): CookieManager? {
    return try {
        // Any Exception from getInstance becomes null, so callers must handle the missing manager.
        CookieManager.getInstance()
    } catch (e: Exception) {
        Log.e("WebViewExt", "CookieManager.getInstance() throws $e")
        null
    }
}

/**
 * Возвращает тело ответа [response] строкой и закрывает ответ. [IOException] выбрасывается при пустом теле.
 */
@Throws(IOException::class)
internal fun readResponseBody(response: Response): String {
    // use closes the response even when reading the body throws. Only a null body throws
    // IOException; a zero-length body is returned as "".
    return response.use { it.body?.string() } ?: throw IOException("empty response body")
}

/**
 * Вспомогательная функция для освобождения [FileLock].
 */
internal fun FileLock?.releaseLock() {
    this?.let {
        // Only a valid lock is released. Release errors are swallowed so that the surrounding
        // finally blocks still close their files.
        if (it.isValid) {
            try {
                it.release()
            } catch (ignored: Throwable) {
                // Suppress exception
            }
        }
    }
}

/**
 * Вызывается при сохранении состояния активности; ничего не делает.
 */
internal fun onActivitySavedState(activity: Activity, savedState: Bundle) {
}

/**
 * Возвращает строковое представление ответа о дополнительном действии.
 */
internal fun additionalActionResponseToString(rawValue: String): String =
    "AdditionalActionResponse(rawValue=$rawValue)"

/**
 * Пытается запустить активность с интентом в новой, очищенной задаче. Если не удалось - показывает
 * всплывающее сообщение, что произошла неизвестная ошибка.
 */
internal fun Activity.startActivityOrToast(intent: Intent?) {
    if (intent == null) return
    // CLEAR_TASK only takes effect together with NEW_TASK. The task the target would run in is
    // cleared before the target starts.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val logger = Logger
        if (logger.isEnabled()) {
            logger.log(LogLevel.ERROR, null, "Failed to start activity", e)
        }
        Toast.makeText(this, R.string.passport_error_unknown, Toast.LENGTH_LONG).show()
    }
}

/**
 * Создает lazy-свойство, учитывающее жизненный цикл.
 */
internal fun <T> LifecycleOwner.lifecycleAwareLazy(initializer: () -> T): Lazy<T> =
    LifecycleAwareLazyDelegate(this, initializer)

/**
 * Вспомогательная функция, которая безопасно вставляет [ContentValues] в таблицу [tableName].
 * В случае исключения возвращает -1.
 */
internal fun SQLiteDatabase.insertOrThrowSafe(
    tableName: String,
    nullColumnHack: String?,
    values: ContentValues
): Long = try {
    // Only SQLException is caught, and failures return -1, as SQLiteDatabase.insert does. Other
    // exceptions propagate.
    insertOrThrow(tableName, nullColumnHack, values)
} catch (e: SQLException) {
    val logger = Logger
    if (logger.isEnabled()) {
        logger.log(LogLevel.ERROR, null, "Error inserting", e)
    }
    -1L
}

/**
 * Вспомогательная функция, которая безопасно заменяет [ContentValues] в таблице [tableName].
 * В случае исключения возвращает -1.
 */
internal fun SQLiteDatabase.replaceSafe(
    tableName: String,
    nullColumnHack: String? = null,
    values: ContentValues,
): Long = try {
    // Failures return -1 as in insertOrThrowSafe.
    replaceOrThrow(tableName, nullColumnHack, values)
} catch (e: SQLException) {
    val logger = Logger
    if (logger.isEnabled()) {
        logger.log(LogLevel.ERROR, null, "Error replacing", e)
    }
    -1L
}

/**
 * Декодирует JSON-строку в экземпляр типа [T] с его сериализатором.
 */
inline fun <reified T> decodeFromString(jsonValue: String): T = decodeFromString(serializer<T>(), jsonValue)

/**
 * Сериализует [value] в JSON-строку с сериализатором его типа.
 */
inline fun <reified T : Any> encodeToString(value: T): String = encodeToString(serializer<T>(), value)

/**
 * Разбирает JSON-строку в [Map], как [toJsonMap].
 */
fun parseJsonToMap(json: String): Map<String, Any?> = json.toJsonMap()

/**
 * Вызывается при сохранении состояния активности; передаёт его в [onActivitySavedState].
 */
fun restoreSavedState(activity: Activity, savedState: Bundle?) {
    if (savedState != null) onActivitySavedState(activity, savedState)
}

/**
 * Возвращает домен верхнего уровня из URL-адреса, как [topLevelDomain].
 */
fun String?.extractTopLevelDomain(): String = topLevelDomain

/**
 * Результат команды с [JSONObject], под именем, которое импортируют вызывающие.
 */
typealias JSONObjectResult = com.yandex.passport.sloth.command.JSONObjectResult

/**
 * Возвращает URL пользовательского соглашения из конфигурации или из ресурсов,
 * если конфигурация не задана.
 */
internal fun getUserAgreementUrl(context: Context, eulaUrls: Properties): String {
    val configUrl = eulaUrls.userAgreementUrl
    // A configured URL is normalized, while the resource URL is returned unchanged.
    return if (configUrl == null || TextUtils.isEmpty(configUrl)) {
        context.getString(R.string.passport_eula_user_agreement_url)
    } else {
        normalizeUrl(configUrl)
    }
}

/**
 * Возвращает URL политики конфиденциальности из конфигурации или из ресурсов,
 * если конфигурация не задана.
 */
internal fun getPrivacyPolicyUrl(context: Context, eulaUrls: Properties): String {
    val configUrl = eulaUrls.privacyPolicyUrl
    return if (configUrl == null || TextUtils.isEmpty(configUrl)) {
        context.getString(R.string.passport_eula_privacy_policy_url)
    } else {
        normalizeUrl(configUrl)
    }
}

/**
 * Вспомогательная функция для создания диалога с индикатором выполнения.
 */
internal fun createProgressDialog(context: Context): Dialog {
    val progressDialog = AppCompatDialog(context, 0)

    progressDialog.setContentView(R.layout.passport_progress_dialog)
    // window is non-null once setContentView has run on an AppCompatDialog.
    progressDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

    val lp = WindowManager.LayoutParams()
    lp.copyFrom(progressDialog.window!!.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    // The width is applied after show(). The current window attributes are copied first, so only
    // the width changes.
    progressDialog.show()
    progressDialog.window!!.attributes = lp
    return progressDialog
}

/**
 * Возвращает строковое представление темы [SlothTheme].
 */
internal fun SlothTheme.themeName(): String = when (this) {
    SlothTheme.LIGHT -> "light"
    SlothTheme.DARK -> "dark"
    SlothTheme.FOLLOW_SYSTEM -> run {
        var systemTheme = SlothTheme.LIGHT
        // This mirrors getUiTheme. An undefined night mode falls back to LIGHT.
        when (applicationContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> systemTheme = SlothTheme.LIGHT
            Configuration.UI_MODE_NIGHT_YES -> systemTheme = SlothTheme.DARK
        }
        systemTheme.themeName()
    }
}

/**
 * Превращает [CommonEnvironment] в [Environment].
 */
internal fun CommonEnvironment.toEnvironment(): Environment = Environment.from(integer)

/**
 * Превращает [AccountType] в [Uid].
 */
fun AccountType.toUidFromAccount(): Uid = Uid.from(accountEnvironment.toEnvironment(), value)

/**
 * Превращает [AccountType] в [Uid]; `null` остаётся `null`.
 */
@JvmName("toNullableUidFromAccount")
fun AccountType?.toUidFromAccount(): Uid? = this?.toUidFromAccount()

/**
 * Возвращает `true`, если есть подключение к сети Интернет, как [isNetworkConnected].
 */
@JvmName("checkNetworkConnected")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected

/**
 * Декодирует эту JSON-строку в экземпляр типа [T].
 */
@JvmName("decodeStringFromJson")
inline fun <reified T> String.decodeFromString(): T = decodeFromString(serializer<T>(), this)

/**
 * Завершает [activity] с результатом [result].
 */
@JvmName("finishActivityWithResult")
fun finishWithResult(activity: Activity, result: ActivityResult) = activity.finishWithResult(result)

/**
 * Вызывается при сохранении состояния этой активности, как [restoreSavedState].
 */
@JvmName("restoreActivitySavedState")
fun Activity.restoreSavedState(savedState: Bundle?) = restoreSavedState(this, savedState)

/**
 * Превращает [Environment] в [CommonEnvironment].
 */
internal fun Environment.toCommonEnvironment(): CommonEnvironment =
    CommonEnvironment.values().firstOrNull { it.integer == integer }
        ?: throw IllegalStateException("No environment for integer $integer")
