/*
 * Declares suspend operations to check, clear and mark a host's master token as invalid.
 */
package com.yandex.passport.internal.network.backend

internal interface MasterTokenTombstoneManager {
    suspend fun isMasterTokenValid(host: String?): Boolean
    suspend fun removeHost(host: String?)
    suspend fun addHostWithInvalidMasterToken(host: String?)
}
