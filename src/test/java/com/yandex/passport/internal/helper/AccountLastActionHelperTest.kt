/*
 * Drives AccountLastActionHelper and DatabaseHelper on a Robolectric database. A delta of account
 * rows becomes last-action records, and replaceAccountRows swaps the whole backup set. The clock
 * is fixed at 5000 ms, so the stored timestamp can be compared exactly.
 */
package com.yandex.passport.internal.helper

import android.app.Application
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsDelta
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.sso.AccountAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLastActionHelperTest {

    private val database = DatabaseHelper(RuntimeEnvironment.getApplication())
    private val clock = object : Clock() {
        override fun currentTimeMillis() = 5_000L
    }

    /**
     * Only the name, a token and the uid string are set. The uid strings use the environment:value
     * form that Uid.fromString parses.
     */
    private fun row(name: String, uid: String) = AccountItem(name, "t", uid, null, null, null, null, null, null)

    @Test
    fun addedAccountsAreRecordedAsAddRemovedAsDeleteUpdatedNot() {
        // The row in the first list should be recorded as ADD and the row in the fourth as DELETE.
        // The row in the second list should get no record. The other two lists are empty.
        AccountLastActionHelper(database, clock).updateLastActions(
            AccountsDelta(listOf(row("a", "1:1")), listOf(row("u", "1:2")), emptyList(), listOf(row("r", "1:3")), emptyList())
        )

        // The stored timestamp equals the fixed clock's 5000.
        assertEquals(AccountAction(Uid.fromString("1:1")!!, 5, AccountAction.ActionType.ADD, 5_000L), database.getLastAction(Uid.fromString("1:1")!!))
        assertNull(database.getLastAction(Uid.fromString("1:2")!!))
        assertEquals(AccountAction.ActionType.DELETE, database.getLastAction(Uid.fromString("1:3")!!)?.lastAction)
    }

    @Test
    fun backupCopyIsReplacedWhole() {
        database.replaceAccountRows(listOf(row("a", "1:1"), row("b", "1:2")))
        // After the second call only "b" is left, so rows absent from the new list are removed
        // rather than kept.
        database.replaceAccountRows(listOf(row("b", "1:2")))

        assertEquals(listOf(row("b", "1:2")), database.getAccountRows())
    }
}
