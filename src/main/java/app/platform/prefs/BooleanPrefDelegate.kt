package app.platform.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPrefDelegate(
    private val key: String,
    private val prefs: PrefsStore,
    private val defaultValue: Boolean,
    private val writePrefs: PrefsStore
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // This reads the prefixed key from prefs, which may be a different store than writePrefs.
        return prefs.sharedPreferences.getBoolean("${prefs.prefix}$key", defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            // apply() makes this write asynchronous on disk and visible in memory right away.
            writePrefs.getEditor().putBoolean("${writePrefs.prefix}$key", value).apply()
    }
}
