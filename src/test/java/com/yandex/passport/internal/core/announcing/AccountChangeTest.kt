/*
 * Checks how AccountChange.from turns an AccountsDelta into broadcast actions. The result must be
 * an added, an updated and a removed change, in that order, and the removal's extras must let a
 * receiver rebuild the uid's environment and numeric value.
 */
package com.yandex.passport.internal.core.announcing

import android.app.Application
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsDelta
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountChangeTest {

    /**
     * Only the name and uid are set; every other field is null.
     */
    private fun row(name: String, uid: String?) = AccountItem(name, null, uid, null, null, null, null, null, null)

    @Test
    fun changesComeAddedUpdatedRemovedAndRemovalCarriesWhatTheReceiverReads() {
        // The identifier text of uid 7 in the testing environment, so both parts can be checked in
        // the removal extras.
        val testing = Uid.create(Environment.TESTING, 7).identifier
        val delta = AccountsDelta(
            listOf(row("a", "1:1"), row("no-uid", null)),
            listOf(row("u", "1:2")),
            listOf(row("t", "1:3")),
            listOf(row("r", testing)),
            listOf(row("s", "1:4")),
        )

        // Six rows in five lists, one row without a uid, still yield exactly three changes.
        val changes = AccountChange.from(delta)

        assertEquals(
            listOf(AccountChange.ACTION_ACCOUNT_ADDED, AccountChange.ACTION_ACCOUNT_UPDATED, "com.yandex.passport.client.ACCOUNT_REMOVED"),
            changes.map { it.action }
        )
        val removed = changes.last().extras
        assertEquals(Environment.TESTING, Environment.from(removed.getInt("environment")))
        // The extras carry the uid value as a long, separately from the environment's integer.
        assertEquals(7L, removed.getLong("uid"))
    }
}
