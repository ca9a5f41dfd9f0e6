package app.platform.prefs

import android.content.SharedPreferences

// Reads and writes both prepend the prefix to the key.
class PrefsStore(
    val sharedPreferences: SharedPreferences,
    val prefix: String
) {
    /**
     * Each call starts a new editor, so every put below is applied on its own.
     */
    fun getEditor(): SharedPreferences.Editor {
        return this.sharedPreferences.edit()
    }

    fun getString(key: String, defaultValue: String?): String? {
        return this.sharedPreferences.getString("$prefix$key", defaultValue)
    }

    fun putString2(key: String, value: String?) {
            // A null value removes the key, as SharedPreferences defines for putString.
            getEditor().putString("$prefix$key", value).apply()
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    fun putLong2(key: String, value: Long) {
            getEditor().putLong("$prefix$key", value).apply()
    }

    /** Whether a value is stored under the key, prefix included. */
    fun contains(key: String): Boolean = sharedPreferences.contains("$prefix$key")

    /** The editor, under the name SharedPreferences gives it. */
    fun edit(): SharedPreferences.Editor = getEditor()
}
