/*
 * Long preference delegate where getLong returns the stored value, or the default when the key is
 * absent. Writes use putLong, then commit (synchronous) or apply (asynchronous) depending on the
 * flag.
 */
package app.delegate.prefs

import android.content.SharedPreferences

class LongPreferenceDelegate(
    sharedPreferences: SharedPreferences,
    defaultValue: Long,
    key: String?,
    commit: Boolean
) : PreferenceDelegate<Long>(sharedPreferences, defaultValue, key, commit) {
    override fun readValue(preferences: SharedPreferences, key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun writeValue(preferences: SharedPreferences, key: String, value: Long, commit: Boolean) {
        val editor = preferences.edit().putLong(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
