/*
 * Opens the preferences store named common_storage once, at construction, and exposes it.
 */
package auth.holder

import app.platform.prefs.PrefsStoreFactory

class StorageHolder(storageFactory: PrefsStoreFactory) {
    val storage = storageFactory.getPrefs("common_storage")
}
