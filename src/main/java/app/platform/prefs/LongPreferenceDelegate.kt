/*
 * Backs a Long property with shared preferences, reading through one PrefsStore and writing
 * through a second one, storeWriter.
 */
package app.platform.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate(
    private val key: String,
    private val store: PrefsStore,
    private val defaultValue: Long,
    private val storeWriter: PrefsStore
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        // The read key is the store's prefix followed by key, and defaultValue is returned when it
        // is absent.
        return store.sharedPreferences.getLong("${store.prefix}$key", defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // This passes the bare key, without the prefix used in getValue.
        storeWriter.putLong2(key, value)
    }

}
