/*
 * Opens private SharedPreferences files by name and wraps each in a PrefsStore with an optional
 * key prefix.
 */
package app.platform.prefs

import android.content.Context

class PrefsStoreFactory(context: Context) {
    private val appContext: Context = context.applicationContext

    fun getPrefs(name: String, prefix: String = ""): PrefsStore {
        val prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        return PrefsStore(prefs, prefix)
    }
}
