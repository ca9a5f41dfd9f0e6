/*
 * Exercises SSO account sharing with the SSO switch turned off through
 * PassportProperties.ssoEnabled. With SSO off, the sync helper must add no system accounts, and
 * its read must throw SsoExperimentDisabledException. The second test wires resolver, announcer,
 * sync helper, session helper and SsoVersionUpdater into an AccountsRetriever. It checks that only
 * the first retrieve runs the version update, and that getLastFetched returns the cached snapshot
 * without another read. A counting in-memory AccountsManager serves the rows, and setUp builds the
 * flag resolver chain each gate needs.
 */
package com.yandex.passport.internal.sso

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.util.ApplicationContextHolder
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.PassportNotifications
import com.yandex.passport.internal.core.accounts.AccountsManager
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.ExperimentsFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.helper.SsoVersionUpdater
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer
import com.yandex.passport.internal.storage.PreferenceStorage
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoAccountsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Built in setUp; gate() reads it, so gate() must only be called from inside a test.
     */
    private lateinit var chain: FlagResolverChain

    /**
     * rows is what the next retrieve returns, and reads counts retrieve calls. Together they let a
     * test change the accounts and see whether a later call reached the manager.
     */
    private var rows = listOf(row("local", 1))
    private var reads = 0
    private val manager = object : AccountsManager {
        override fun retrieve(): AccountsSnapshot {
            reads++
            return AccountsSnapshot(rows)
        }
    }

    /**
     * Each row gets the token "token-" followed by its uid and a production uid identifier; every
     * remaining field is null.
     */
    private fun row(name: String, uid: Long) =
        AccountItem(name, "token-$uid", Uid.create(Environment.PRODUCTION, uid).identifier, null, null, null, null, null, null)

    /**
     * Only ssoEnabled is chosen in the properties; the gate pairs them with the flag chain built
     * in setUp.
     */
    private fun gate(ssoEnabled: Boolean) = SsoExperimentGate(
        PassportProperties(emptyMap(), emptyMap(), null, null, null, null, OkHttpClient.Builder(), ssoEnabled = ssoEnabled),
        chain
    )

    /** The saver, for a helper that must save nothing. */
    private val noSaving = dagger.Lazy<AccountsSaver> { throw AssertionError("nothing is saved") }

    /**
     * A peer account action for the production uid, with both numeric arguments 0, paired with a
     * row of the same name and uid.
     */
    private fun peer(name: String, uid: Long, action: AccountAction.ActionType) =
        SsoAccount(AccountAction(Uid.create(Environment.PRODUCTION, uid), 0, action, 0), row(name, uid))

    @Before
    fun setUp() {
        // The context holder is filled before the experiment objects below are built.
        ApplicationContextHolder.applicationContext = context
        val experiments = context.getSharedPreferences("experiments", Context.MODE_PRIVATE)
        val holder = ExperimentsHolder(Clock(), experiments)
        val overrides = ExperimentsOverrides(context)
        chain = FlagResolverChain(holder, overrides, FeatureFlagResolver(), ExperimentsFlagResolver(holder, overrides), NullFlagResolver())
    }

    @Test
    fun nothingIsSharedWhileSsoIsOff() {
        val helper = SsoAccountsSyncHelper(context, manager, gate(ssoEnabled = false), noSaving)

        // An ADD arriving from peer.app with SSO off must leave the account manager with no
        // accounts of the passport type.
        helper.sync(listOf(peer("new", 2, AccountAction.ActionType.ADD)), "peer.app", SsoAccountsSyncHelper.SyncOperation.INSERT)
        assertTrue(AccountManager.get(context).getAccountsByType(PassportNotifications.ACCOUNT_TYPE).isEmpty())
        try {
            // readAccounts must throw SsoExperimentDisabledException; returning normally reaches
            // fail().
            helper.readAccounts()
            fail()
        } catch (expected: SsoExperimentDisabledException) {
        }
    }

    @Test
    fun onlyTheFirstReadBringsTheSsoVersionUpToDate() {
        val gate = gate(ssoEnabled = false)
        val resolver = SsoApplicationsResolver(context)
        val syncHelper = SsoAccountsSyncHelper(context, manager, gate, noSaving)
        val storage = PreferenceStorage(context)
        val updater = SsoVersionUpdater(context, storage, SsoSessionHelper(resolver, SsoAnnouncer(context, resolver, gate), syncHelper), gate)
        val retriever = AccountsRetriever(manager, updater)

        // Version 5 is stored first so that the reset to 0 can be seen.
        storage.ssoVersion = 5
        retriever.retrieve()
        // SSO is off, so the update resets the stored version.
        assertEquals(0, storage.ssoVersion)

        // Set to 5 again; a second retrieve leaves it alone, showing the updater ran only on the
        // first retrieve.
        storage.ssoVersion = 5
        retriever.retrieve()
        assertEquals(5, storage.ssoVersion)

        // The rows change after two retrieves. getLastFetched still yields the "local" row and
        // reads stays at 2, so it serves the cached snapshot instead of calling the manager.
        rows = listOf(row("other", 9))
        val last = retriever.getLastFetched()
        assertEquals(2, reads)
        assertTrue(last.accounts.single().name == "local")
    }
}
