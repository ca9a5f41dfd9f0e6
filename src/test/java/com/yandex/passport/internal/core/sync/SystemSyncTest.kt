package com.yandex.passport.internal.core.sync

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Process
import com.eldador.PassportScreenTest
import com.eldador.declaredService
import com.eldador.storeAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.ui.sloth.poll
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowContentResolver

/**
 * The system's sync of the SDK's accounts, played as the system runs it in the running app on the
 * stand-in passport backend: it finds the sync adapter by the account's type and the authority
 * the account's sync settings name, binds its service and starts the sync through its binder.
 */
class SystemSyncTest : PassportScreenTest() {

    @Test
    fun anAddedAccountsPeriodicSyncRunsTheSdksAdapter() {
        val app = RuntimeEnvironment.getApplication()
        val uid = passport.storeAccount(8701, "master-sync", "Lee")
        val account = AccountManager.get(app).getAccountsByType("com.yandex.passport").single()

        // The adapter the manifest declares: its service's meta-data names the account type and authority.
        val action = Intent("android.content.SyncAdapter").setPackage(app.packageName)
        val xml = declaredService(action, "android.content.SyncAdapter").second
        val android = "http://schemas.android.com/apk/res/android"
        val authority = xml.getAttributeValue(android, "contentAuthority")
        assertEquals(account.type, xml.getAttributeValue(android, "accountType"))
        assertEquals(1, ContentResolver.getIsSyncable(account, authority))
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
        assertEquals(1, ContentResolver.getPeriodicSyncs(account, authority).size)

        // A sync requested there: the system binds the adapter's service and starts the sync.
        passport.backend.addAccount("master-sync", 8701, "Lee Renamed")
        ContentResolver.requestSync(account, authority, Bundle())
        assertEquals(1, ShadowContentResolver.getStatus(account, authority).syncRequests)
        val binder = Robolectric.buildService(SyncService::class.java, action).create().get().onBind(action)
        val finished = CompletableFuture<SyncResult>()
        // The call comes from the system's sync manager (an adapter takes no other caller's).
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        ISyncAdapter.Stub.asInterface(binder).startSync(object : ISyncContext.Stub() {
            override fun sendHeartbeat() = Unit
            override fun onFinished(result: SyncResult) {
                finished.complete(result)
            }
        }, authority, account, Bundle())

        // The app's main thread keeps running meanwhile.
        assertFalse(poll { finished.getNow(null) }.hasError())
        val synced = DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUid(uid)
        assertEquals("Lee Renamed", synced.displayName)
    }
}
