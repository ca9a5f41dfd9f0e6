/*
 * Backs a nullable String property with a PrefsStore, reading and writing under one key.
 */
package app.platform.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreferenceDelegate(
    private val store: PrefsStore,
    private val key: String,
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // A missing key gives the empty-string default passed here.
        return store.getString(key, "")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // A null value goes to putString2 unchanged.
        store.putString2(key, value)
    }

}
