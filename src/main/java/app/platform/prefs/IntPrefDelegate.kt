package app.platform.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPrefDelegate(
    private val key: String,
    private val prefs: PrefsStore,
    private val defaultValue: Int,
    private val writePrefs: PrefsStore
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // This reads the key from prefs under its prefix. Writes go to writePrefs under its prefix.
        return prefs.sharedPreferences.getInt("${prefs.prefix}$key", defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            // commit() writes synchronously on the calling thread, and its success result is
            // ignored.
            writePrefs.getEditor().putInt("${writePrefs.prefix}$key", value).commit()
    }
}
