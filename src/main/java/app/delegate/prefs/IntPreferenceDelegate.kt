/*
 * Int preference delegate where getInt returns the stored value, or the default when the key is
 * absent. Writes use putInt, then commit (synchronous) or apply (asynchronous) depending on the
 * flag.
 */
package app.delegate.prefs

import android.content.SharedPreferences

class IntPreferenceDelegate(
    sharedPreferences: SharedPreferences,
    defaultValue: Int,
    key: String?,
    commit: Boolean
) : PreferenceDelegate<Int>(sharedPreferences, defaultValue, key, commit) {
    override fun readValue(preferences: SharedPreferences, key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun writeValue(preferences: SharedPreferences, key: String, value: Int, commit: Boolean) {
        val editor = preferences.edit().putInt(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
