/*
 * Checks SSO between the running app and two installed packages: a sibling that has the same
 * signature string as the app, and a stranger that has another. Both carry the SDK's version
 * meta-data. Setup signs the app and installs both packages under fixed uids. The tests then
 * register SSO providers under each package's authority, send broadcasts, or set the calling uid,
 * and poll the main looper until the SDK's background work shows. The last test removes an account
 * in the account manager and expects the app's removal broadcast only after the system's
 * accounts-changed broadcast.
 */
package com.eldador

import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.core.announcing.AccountChange
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.sso.AccountAction
import com.yandex.passport.internal.sso.SsoAccount
import com.yandex.passport.internal.sso.SsoApplicationsResolver
import com.yandex.passport.internal.sso.SsoContentProvider
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowContentResolver

/**
 * The running app's accounts and the apps installed beside it. SSO both ways with a sibling (same
 * signature, with the SDK's version) and a stranger (another signature), each registered with the
 * package manager as the resolver reads them and answering its accounts from its own SSO provider;
 * and a change made in the account manager outside the SDK, which the system announces.
 */
class AccountsAcrossAppsTest : PassportScreenTest() {

    companion object {
        const val SIBLING = "com.eldador.sibling"
        const val STRANGER = "com.other.stranger"
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    /**
     * The master token is "token-" plus the uid, and the display name in the JSON user info equals
     * the account name. For example, account(8002, "shared") gives the display name "shared",
     * which is checked later.
     */
    private fun account(uidValue: Long, name: String): AuthAccount = AuthAccount(
        name, Uid.create(Environment.PRODUCTION, uidValue), MasterToken("token-$uidValue"),
        UserInfo.deserialize("""{"uid":$uidValue,"display_name":"$name","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
        Stash(emptyMap()),
    )

    /**
     * The action type decides what a reading app does with the row: ADD rows are expected to be
     * stored, and the DELETE row below is not.
     */
    private fun ssoAccount(account: AuthAccount, action: AccountAction.ActionType) =
        SsoAccount(AccountAction(account.uid, 1, action, 1000L), account.accountRow)

    /** Installs [packageName] with the SDK's version meta-data, signed with [signature], under [uid]. */
    private fun install(packageName: String, signature: String, uid: Int) {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                this.uid = uid
                metaData = Bundle().apply { putInt(SsoApplicationsResolver.VERSION_KEY, 73601) }
            }
        })
        // Mapping the uid back to the package lets a calling uid be resolved to its package name,
        // as readAs below needs.
        packageManager.setPackagesForUid(uid, packageName)
    }

    /** Another app's SSO provider, under the authority the SDK reads: it answers [accounts]. */
    private class AppSsoProvider(val accounts: List<SsoAccount>) : SsoContentProvider() {
        /**
         * The same packed list is answered whatever method or extras are passed.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle = SsoAccount.packAccounts(accounts)
    }

    /** Lets the main looper and the receivers' threads run until [done], for 30 seconds at most. */
    private fun runUntil(done: () -> Boolean) {
        // Reaching the deadline returns quietly, so each caller asserts its condition afterwards.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the receivers' background threads time to progress between drains of
            // the main looper.
            Thread.sleep(20)
        }
    }

    @Before
    fun signThisApp() {
        // The app's own signature is set to the sibling's string, so only the stranger differs.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b"))
        // The uids 20001 and 20002 are the ones readAs impersonates later.
        install(SIBLING, "0a0b", 20001)
        install(STRANGER, "0c0d", 20002)
    }

    @Test
    fun accountsOfAnAnnouncingSiblingAreStoredWithUidAndInfo() {
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        val known = account(8001, "known")
        val shared = account(8002, "shared")
        component.getAccountsSaver().saveAccount(known, "test")
        ShadowContentResolver.registerProviderInternal("$SIBLING.sso", AppSsoProvider(listOf(
            ssoAccount(known, AccountAction.ActionType.ADD),
            ssoAccount(shared, AccountAction.ActionType.ADD),
            ssoAccount(account(8003, "deleted"), AccountAction.ActionType.DELETE),
        )))
        // The stranger's provider offers an account that must never be stored.
        ShadowContentResolver.registerProviderInternal("$STRANGER.sso", AppSsoProvider(listOf(ssoAccount(account(8004, "planted"), AccountAction.ActionType.ADD))))

        // The stranger announces first. The final assertion shows that its account was not taken.
        for (sender in listOf(STRANGER, SIBLING)) {
            app.sendBroadcast(Intent(SsoAnnouncer.ACTION_ANNOUNCE).setPackage(app.packageName).putExtra(SsoAnnouncer.EXTRA_SENDER, sender))
        }
        // The wait ends once the sibling's shared account appears, or after 30 seconds.
        runUntil { component.getAccountsRetriever().retrieve().findByUserId(shared.uid) != null }

        val stored = component.getAccountsRetriever().retrieve()
        // single fails on a missing or duplicated row. The already-saved known account must
        // therefore not be added twice.
        val row = stored.accounts.single { it.name == "shared" }
        assertEquals(shared.uid.identifier, row.uid)
        assertEquals("shared", stored.findByUserId(shared.uid)?.displayName)
        // Exactly two names remain: the DELETE row 8003 and the stranger's 8004 are absent.
        assertEquals(listOf("known", "shared"), stored.accounts.map { it.name }.sorted())
    }

    @Test
    fun siblingReadsTheStoredAccountsAndAnotherSignatureNone() {
        val stored = account(8011, "stored")
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(stored, "test")

        fun readAs(uid: Int): List<SsoAccount> {
            // The provider sees this uid as its caller. The reset in finally applies even if the
            // call throws, so later calls are not made as this uid.
            ShadowBinder.setCallingUid(uid)
            try {
                val answer = app.contentResolver.call(
                    Uri.parse("content://${app.packageName}.sso"), SsoAccountsSyncHelper.METHOD_GET_ACCOUNTS, null, null
                )
                // requireNotNull throws if the provider answered null.
                return SsoAccount.unpackAccounts(requireNotNull(answer))
            } finally {
                ShadowBinder.reset()
            }
        }

        val read = readAs(20001).single()
        assertEquals(stored.uid, read.accountAction.uid)
        assertNotNull(read.accountRow?.userInfoBody)
        assertEquals("stored", read.accountRow?.name)
        // The stranger's uid gets an empty list rather than an error.
        assertTrue(readAs(20002).isEmpty())
    }

    @Test
    fun accountRemovedOutsideTheSdkIsAnnouncedToTheApp() {
        val account = account(8021, "olga")
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(account, "test")
        // This is a function so that the recorded broadcasts are read again on each check. A
        // missing uid extra reads as 0 and never matches.
        fun removalAnnounced() = shadowOf(app).broadcastIntents.toList().any {
            it.action == AccountChange.ACTION_ACCOUNT_REMOVED && it.getLongExtra(AccountChange.EXTRA_UID, 0) == 8021L
        }

        // The removal goes straight to the account manager, outside the SDK.
        assertTrue(AccountManager.get(app).removeAccountExplicitly(account.account))
        // Nothing is announced until the system's broadcast arrives.
        assertFalse(removalAnnounced())
        // The system's broadcast, which reaches the manifest's AccountsChangedReceiver.
        app.sendBroadcast(Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION))
        runUntil { removalAnnounced() }
        assertTrue("the removal was never announced", removalAnnounced())
    }
}
