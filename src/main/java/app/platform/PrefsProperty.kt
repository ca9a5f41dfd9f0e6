package app.platform

import app.platform.prefs.PrefsStore
import app.platform.prefs.StringPreferenceDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A nullable string kept in this store under [key].
 */
fun PrefsStore.property(key: String): ReadWriteProperty<Any, String?> = StringPreferenceDelegate(this, key)
