/*
 * Keeps, per host, a stored set of package names, and a master token counts as valid for this app
 * while its package name is absent from that set. Marking a host adds the package name, checking
 * tests membership, and removing a host drops the whole entry for every package.
 */
package com.yandex.passport.internal.network.backend

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.storage.datastore.DataStoreEntry
import com.yandex.passport.internal.storage.datastore.DataStoreManager

internal class MasterTokenTombstoneManagerImpl(
    private val dataStoreManager: DataStoreManager,
    private val applicationDetailsProvider: ApplicationDetailsProvider
) : MasterTokenTombstoneManager {

    override suspend fun isMasterTokenValid(host: String?): Boolean {
        // A null host is reported as invalid, while the other two methods simply do nothing for
        // it.
        if (host == null) {
            return false
        }
        // The same key, the host's string-set key, is used by all three methods.
        val masterTokenValidKey = DataStoreEntry(stringSetPreferencesKey(host), emptySet())
        // A host with no stored entry reads as the empty default set, so it counts as valid.
        return applicationDetailsProvider.packageName !in dataStoreManager.get(
            masterTokenValidKey
        )
    }

    override suspend fun removeHost(host: String?) {
        if (host != null) {
            dataStoreManager.remove(stringSetPreferencesKey(host))
        }
    }

    override suspend fun addHostWithInvalidMasterToken(host: String?) {
        if (host == null) {
            return
        }
        val masterTokenValidKey = DataStoreEntry(stringSetPreferencesKey(host), emptySet())
        // The stored set is copied, extended and written back whole; adding a name already present
        // leaves it unchanged.
        val set = dataStoreManager.get(masterTokenValidKey).toMutableSet().apply {
            add(applicationDetailsProvider.packageName)
        }
        dataStoreManager.put(
            masterTokenValidKey.key,
            set
        )
    }
}
