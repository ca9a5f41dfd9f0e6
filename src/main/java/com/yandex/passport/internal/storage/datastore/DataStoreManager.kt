package com.yandex.passport.internal.storage.datastore

import androidx.datastore.preferences.core.Preferences

/**
 * Reads and writes single values of the preferences data store.
 */
interface DataStoreManager {

    suspend fun <T> get(entry: DataStoreEntry<T>): T

    suspend fun <T> put(key: Preferences.Key<T>, value: T)

    suspend fun <T> remove(key: Preferences.Key<T>)
}
