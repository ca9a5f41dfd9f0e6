/*
 * Checks DataStoreManagerImpl over a real preferences DataStore file inside a JUnit temporary
 * folder. A get returns the entry's default until a put, then the stored set, then the default
 * again after remove. The folder rule gives each test run a fresh file.
 */
package com.yandex.passport.internal.storage.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DataStoreManagerImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun readsGiveTheDefaultUntilPutAndAgainAfterRemove() = runBlocking {
        val manager = DataStoreManagerImpl(
            PreferenceDataStoreFactory.create { folder.root.resolve("test.preferences_pb") }
        )
        // The entry pairs the key with an empty-set default, which get returns while nothing is
        // stored.
        val entry = DataStoreEntry(stringSetPreferencesKey("host"), emptySet())

        assertEquals(emptySet<String>(), manager.get(entry))
        manager.put(entry.key, setOf("a.b"))
        assertEquals(setOf("a.b"), manager.get(entry))
        manager.remove(entry.key)
        assertEquals(emptySet<String>(), manager.get(entry))
    }
}
