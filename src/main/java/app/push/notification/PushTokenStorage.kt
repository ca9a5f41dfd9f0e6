/*
 * Persists the push token in its own preferences store, reporting a missing token as an empty
 * string.
 */
package app.push.notification

import app.platform.prefs.PrefsStoreFactory
import app.platform.prefs.StringPreferenceDelegate
import app.state.StringPreference

class PushTokenStorage(
    storageFactory: PrefsStoreFactory
) : StringPreference{
    private val storage = storageFactory.getPrefs("PushTokenStorage")

    private var token: String? by StringPreferenceDelegate(storage, KEY_TOKEN)

    /**
     * Never returns null; FirebasePushDelegate treats the empty value as no token.
     */
    override var value: String
        get() = token.orEmpty()
        set(value) {
            token = value
        }

    private companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
    }
}
