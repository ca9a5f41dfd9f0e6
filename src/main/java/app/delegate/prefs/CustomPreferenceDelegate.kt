/*
 * Property delegate that stores any type in SharedPreferences as a string, through reader and
 * writer functions supplied by the caller. The key falls back to the property name, the last value
 * is kept in memory, and a null serialized value removes the key.
 */
package app.delegate.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CustomPreferenceDelegate<T>(
    val sharedPreferences: SharedPreferences,
    val defaultValue: T,
    val key: String?,
    val commit: Boolean,
    val reader: (String) -> T,
    val writer: (T) -> String?
) : ReadWriteProperty<Any?, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        var currentValue = cachedValue
        // A null cache forces a fresh read, so a missing entry, or one the reader decodes to null,
        // is read from storage again on every access.
        if (currentValue == null) {
            currentValue = sharedPreferences.getString(key ?: property.name, null)?.let { reader(it) }
            cachedValue = currentValue

            if (currentValue == null) {
                currentValue = defaultValue
            }
        }

        return currentValue as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value

        @Suppress("NAME_SHADOWING")
        val key = key ?: property.name

        val editor = sharedPreferences.edit()

        // For example, if writer returns null for a value, the key is removed and the cache holds
        // that value; the next get after a null cache yields defaultValue.
        val serializedValue = value?.let { writer(it) }
        if (serializedValue != null) {
            editor.putString(key, serializedValue)
        } else {
            editor.remove(key)
        }

        if (commit) editor.commit() else editor.apply()
    }
}
