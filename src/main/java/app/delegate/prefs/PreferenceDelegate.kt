/*
 * Base property delegate backed by SharedPreferences. getValue reads once through the subclass's
 * readValue and caches the result, while setValue updates the cache and then persists through
 * writeValue. Keys fall back to the property's name.
 */
package app.delegate.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T>(
    val sharedPreferences: SharedPreferences,
    val defaultValue: T,
    val key: String?,
    val commit: Boolean
) : ReadWriteProperty<Any?, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Because the cache is checked with an elvis operator, a null result is never treated as
        // cached, so nullable values are read from storage on every access.
        return cachedValue ?: readValue(sharedPreferences, key ?: property.name, defaultValue).also {
            cachedValue = it
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
        writeValue(sharedPreferences, key ?: property.name, value, commit)
    }

    abstract fun readValue(preferences: SharedPreferences, key: String, defaultValue: T): T
    abstract fun writeValue(preferences: SharedPreferences, key: String, value: T, commit: Boolean)
}
