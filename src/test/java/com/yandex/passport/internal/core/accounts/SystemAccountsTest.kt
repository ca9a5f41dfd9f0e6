/*
 * Checks that AndroidAccountManagerHelper writes an AccountItem into the Robolectric account
 * manager and that ImmediateAccountsRetriever reads it back field for field. The helper is wired
 * to its real accounts store, preference storage and extra-uid database. Its event reporter
 * discards everything, and its tombstone manager answers that every master token is valid.
 * Dropping the master token must leave every other stored field as it was.
 */
package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.storage.PreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemAccountsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = DatabaseHelper(context)

    private val helper = AndroidAccountManagerHelper(
        AccountManager.get(context),
        AccountsStore(context, PreferenceStorage(context)),
        context,
        EventReporter2(EventReporter(object : IReporterInternal {
            override fun reportEvent(eventName: String, attributes: MutableMap<String, Any?>) = Unit
            override fun reportError(message: String, error: Throwable) = Unit
            override fun putAppEnvironmentValue(key: String, value: String) = Unit
        })),
        PreferenceStorage(context),
        Clock(),
        object : MasterTokenTombstoneManager {
            override suspend fun isMasterTokenValid(host: String?) = true
            override suspend fun removeHost(host: String?) = Unit
            override suspend fun addHostWithInvalidMasterToken(host: String?) = Unit
        },
        ExtraUidsDao({ database.readableDatabase }, { database.writableDatabase }),
    )

    /**
     * Every field is set, so the read-back comparisons check that each field survives.
     */
    private val row = AccountItem(
        "user", "master-token", "1:42", "{\"uid\":42}", "meta", "{\"k\":\"v\"}", "legacy-type", "1", "{}"
    )

    @Test
    fun savedAccountIsReadBackWholeAndDroppingItsTokenKeepsTheRest() {
        // An account of another type, which the retriever must leave out of its result.
        AccountManager.get(context).addAccountExplicitly(Account("other", "com.example.other"), "x", null)

        // The first save of this account returns true.
        assertTrue(helper.saveRow(row))
        // Saving the same account again returns false.
        assertFalse(helper.saveRow(row.copy(stashBody = null)))
        // The row comes back with a null stash body, and every other field matches what was saved.
        assertEquals(listOf(row.copy(stashBody = null)), ImmediateAccountsRetriever(helper).retrieve().accounts)

        helper.removeMasterToken(row.toAccount())
        // single fails if the removal dropped the whole account or if another account appeared.
        val read = ImmediateAccountsRetriever(helper).retrieve().accounts.single()
        assertNull(read.token)
        // Only the token changed; the rest of the row is as it was before the removal.
        assertEquals(row.copy(token = null, stashBody = null), read)
    }
}
