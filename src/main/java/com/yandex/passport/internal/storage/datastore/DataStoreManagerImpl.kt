/*
 * Wraps a preferences DataStore. get reads one snapshot and falls back to the entry's default,
 * while put and remove each run as a single edit transaction.
 */
package com.yandex.passport.internal.storage.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class DataStoreManagerImpl(private val dataStore: DataStore<Preferences>) : DataStoreManager {

    /**
     * first() takes the data flow's current value, so the read suspends until the store has
     * loaded.
     */
    override suspend fun <T> get(entry: DataStoreEntry<T>): T =
        dataStore.data.first()[entry.key] ?: entry.defaultValue

    override suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    override suspend fun <T> remove(key: Preferences.Key<T>) {
        dataStore.edit { it.remove(key) }
    }
}
