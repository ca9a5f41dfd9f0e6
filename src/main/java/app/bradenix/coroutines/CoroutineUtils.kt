@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import android.os.Handler
import android.content.res.Resources
import android.os.Looper
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.util.StringTokenizer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Small static helpers shared by the Java and Kotlin code of the app. The ones taking a trailing
// mask and marker are called in the form of Kotlin's default-argument bridges: a set bit of the
// mask means "use the default" for that argument.

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun <K, V> putValue(map: MutableMap<K, V>, key: K, value: V) {
  map[key] = value
}

fun <K, V> putEntry(map: MutableMap<K, V>, key: K, value: V) {
  map[key] = value
}

fun <K, V> putInMap(map: MutableMap<K, V>, key: K, value: V) {
  map[key] = value
}

fun <K, V> putFlag(map: MutableMap<K, V>, key: K, value: V) {
  map[key] = value
}

fun <K> putString(map: MutableMap<K, String>, key: K, value: String) {
  map[key] = value
}

fun <K, V> has(map: Map<K, V>, key: K): Boolean = map.containsKey(key)

fun <K, V> containsKey(map: Map<K, V>?, key: K): Boolean = map != null && map.containsKey(key)

/** Calls [action] with the value, then the key, of each entry; a null map has none. */
fun <K, V> forEachEntry(map: Map<K, V>?, action: (V, K) -> Any?) {
  map ?: return
  for ((key, value) in map) action(value, key)
}

fun <K, V> forEach(map: Map<K, V>, action: (V, K) -> Any?) = forEachEntry(map, action)

/** Throws [error] when [value] is null (dagger's Preconditions style, with the caller's error). */
fun <T : Any> throwIfNull(value: T?, error: Throwable): T = value ?: throw error

fun <T : Any> checkNotNull(value: T?, error: Throwable): T = value ?: throw error

fun <T : Any> requireNotNull(value: T?, error: Throwable): T = value ?: throw error

fun <T : Any> requirePresent(value: T?, error: Throwable): T = value ?: throw error

/** A builder field that was never set: "<class> must be set". */
fun <T> checkBuilderRequirement(value: T?, requiredType: Class<T>) {
  if (value == null) throw IllegalStateException(requiredType.canonicalName + " must be set")
}

fun <T> register(value: T?, requiredType: Class<T>) = checkBuilderRequirement(value, requiredType)

/** [length] characters from [start], cut short at the end of [s]. */
fun safeSubstring(s: String, start: Int, length: Int): String =
  s.substring(start.coerceAtMost(s.length), (start + length).coerceAtMost(s.length))

fun substr(s: String, start: Int, length: Int): String = safeSubstring(s, start, length)

fun substringRange(s: String, start: Int, end: Int): String = s.substring(start, end)

fun substring(s: String, start: Int, end: Int): String = s.substring(start, end)

fun split(s: String, delimiter: String): List<String> = s.split(delimiter)

/** Mask bit 2 means the default radix 10. */
fun parseLongOrNull(s: String, radix: Int, mask: Int): Long? = s.toLongOrNull(if (mask and 2 != 0) 10 else radix)

fun parseIntOrNull(s: String, radix: Int, mask: Int): Int? = s.toIntOrNull(if (mask and 2 != 0) 10 else radix)

fun toIntOrNull(s: String, radix: Int, mask: Int): Int? = parseIntOrNull(s, radix, mask)

fun toNumberOrNull(s: String, radix: Int, mask: Int): Long? = parseLongOrNull(s, radix, mask)

fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

fun collectionSize(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)

fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

fun <T> plus(items: Collection<T>, other: Iterable<T>): List<T> = items + other

fun <T, C : MutableCollection<in T>> addAll(target: C, items: Iterable<T>): C {
  target.addAll(items)
  return target
}

fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)

fun <T> listOfMethod(item: T): List<T> = kotlin.collections.listOf(item)

/** The binders of a sloth configuration: the one given. */
fun <T> createBinders(binder: T): List<T> = kotlin.collections.listOf(binder)

fun <T> sortWith(items: MutableList<T>, comparator: Comparator<in T>) = items.sortWith(comparator)

fun <T> filter(items: Iterable<T>, predicate: (T) -> Boolean): List<T> = items.filter(predicate)

fun <T, R> fold(items: Iterable<T>, operation: (R, T) -> R, initial: R): R = items.fold(initial, operation)

fun <T, R> flattenTo(items: Iterable<T>, operation: (R, T) -> R, initial: R): R = items.fold(initial, operation)

@Throws(IOException::class)
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
  when {
    closeable == null -> {}
    cause == null -> closeable.close()
    else -> try {
      closeable.close()
    } catch (closeException: Throwable) {
      cause.addSuppressed(closeException)
    }
  }
}

fun closeQuietly(closeable: Closeable?) {
  try {
    closeable?.close()
  } catch (e: Exception) {
  }
}

@Throws(IOException::class)
fun readBytes(stream: InputStream): ByteArray = stream.readBytes()

@Throws(IOException::class)
fun readText(reader: Reader): String = reader.readText()

/** Skips the 13 leading fields of /proc/<pid>/stat and returns utime + stime, in clock ticks. */
fun readStartTime(stat: StringTokenizer): Long {
  repeat(13) { stat.nextToken() }
  return stat.nextToken().toLong() + stat.nextToken().toLong()
}

fun runOnMain(block: () -> Unit) {
  if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs [block] on the main thread, as [runOnMain] does. */
fun launch(block: () -> Unit) = runOnMain(block)

fun showKeyboard(view: View) {
  view.requestFocus()
  val imm = view.context.getSystemService(InputMethodManager::class.java)
  imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun <T> runBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?): T =
  kotlinx.coroutines.runBlocking(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block)

fun <T> `runBlocking$default`(context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?): T =
  runBlocking(context, block, mask, marker)

fun <T> executeBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?): T =
  runBlocking(context, block, mask, marker)

fun launch(
  scope: CoroutineScope,
  context: CoroutineContext?,
  start: CoroutineStart?,
  block: suspend CoroutineScope.() -> Unit,
  mask: Int,
  marker: Any?,
): Job = scope.launch(
  if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
  if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
  block,
)

/** The boolean theme attribute [attr], or [default] when the theme does not set it. */
fun resolveThemeBoolean(theme: Resources.Theme, attr: Int, default: Boolean): Boolean {
  val value = TypedValue()
  return if (theme.resolveAttribute(attr, value, true)) value.data != 0 else default
}

/** A short press-down pulse on a clicked view. */
fun animateClick(view: View) {
  view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
    view.animate().scaleX(1f).scaleY(1f).setDuration(100L)
  }
}

/**
 * Animates the changes that the caller makes next to [content] and its siblings inside
 * [container] (the screen's container layout).
 */
fun beginTransition(content: View, container: ViewGroup) {
  TransitionManager.beginDelayedTransition(container)
}

fun animateChanges(content: View, container: ViewGroup) = beginTransition(content, container)

fun attachTo(content: View, container: ViewGroup) = beginTransition(content, container)

fun attachToContainer(content: View, container: ViewGroup) = beginTransition(content, container)

fun moveInto(content: View, container: ViewGroup) = beginTransition(content, container)

fun restoreInto(content: View, container: ViewGroup) = beginTransition(content, container)
