/*
 * Implements SmartLockClient as a no-op: the dialog does nothing, saving reports false, and
 * loading always fails with SmartLockException.
 */
package com.yandex.passport.internal.sloth.smartlock

import androidx.fragment.app.FragmentActivity

class StubSmartLockClient : SmartLockClient {
    override fun showCredentialsDialog(activity: FragmentActivity) {}
    override suspend fun saveCredentials(credentials: SmartLockClient.Credentials): Boolean = false
    override suspend fun loadCredentials(): Result<SmartLockClient.Credentials> {
        return Result.failure(SmartLockClient.SmartLockException("Stub implementation"))
    }
}
