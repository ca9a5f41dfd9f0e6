/*
 * Boolean preference delegate that reads with getBoolean, falling back to the default when the key
 * is absent, and writes with putBoolean, using a synchronous commit or an asynchronous apply
 * depending on the commit flag.
 */
package app.delegate.prefs

import android.content.SharedPreferences

class BooleanPreferenceDelegate(
    sharedPreferences: SharedPreferences,
    defaultValue: Boolean,
    key: String?,
    commit: Boolean
) : PreferenceDelegate<Boolean>(sharedPreferences, defaultValue, key, commit) {
    override fun readValue(preferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun writeValue(preferences: SharedPreferences, key: String, value: Boolean, commit: Boolean) {
        val editor = preferences.edit().putBoolean(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
