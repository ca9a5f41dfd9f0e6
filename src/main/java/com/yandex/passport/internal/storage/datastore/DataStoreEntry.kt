package com.yandex.passport.internal.storage.datastore

import androidx.datastore.preferences.core.Preferences

/**
 * A stored value: its key, and what reads give while nothing is stored under it.
 */
class DataStoreEntry<T>(val key: Preferences.Key<T>, val defaultValue: T)
