/*
 * Tests AccountsSnapshot lookups over rows built from user info JSON, where the alias type passed
 * in sets what kind of account each row becomes. findAccount prefers an exact Android account name
 * or uid match, and otherwise keeps the last row whose name matches the login ignoring case. Merge
 * candidates for a phonish account are the paired accounts in its own environment.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.app.Application
import com.yandex.passport.internal.entities.Uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsSnapshotTest {

    /**
     * The uid identifier and the JSON body come from the same uid, so each row reads back as an
     * account in the given environment.
     */
    private fun modernRow(name: String, uid: Long, aliasType: Int, environment: Environment = Environment.PRODUCTION) =
        AccountItem(
            name, "token-$uid", Uid.create(environment, uid).identifier,
            """{"uid":$uid,"display_name":"$name","primary_alias_type":$aliasType,"avatar_url":""}""",
            null, null, null, null, null
        )

    @Test
    fun exactMatchesWinAndTheLastLoginMatchIsTheFallback() {
        val first = modernRow("Ivan", 1, 1)
        val second = modernRow("ivan", 2, 1)
        val third = modernRow("petr", 3, 1)
        val rows = listOf(first, second, third)

        // Both names match the login once normalized; the later one is kept.
        assertSame(second, AccountsSnapshot.findAccount(rows, null, null, "IVAN"))
        // A uid match returns at once, even after a login match.
        assertSame(third, AccountsSnapshot.findAccount(rows, null, Uid.create(Environment.PRODUCTION, 3), "IVAN"))
        // The Android account name equals the row name Ivan exactly and selects that row, even
        // though the login points at petr.
        assertSame(first, AccountsSnapshot.findAccount(rows, Account("Ivan", PassportNotifications.ACCOUNT_TYPE), null, "petr"))
        // A TESTING uid 3 matches no PRODUCTION row, and no row is named nobody, so the result is
        // null.
        assertNull(AccountsSnapshot.findAccount(rows, null, Uid.create(Environment.TESTING, 3), "nobody"))

        // Only rows that make an account take part in entity lookups.
        val broken = AccountItem("IVAN", null, null, "{not json", null, null, null, null, null)
        // The broken row's name also matches and comes last, but its body is not JSON, so it makes
        // no account and uid 2 from the ivan row is returned.
        assertEquals(Uid.create(Environment.PRODUCTION, 2), AccountsSnapshot.findAccountEntity(rows + broken, null, null, "ivan")!!.uid)
    }

    @Test
    fun childAccountsPairWithEachAccountOfTheOtherGroupInTheSameEnvironment() {
        val snapshot = AccountsSnapshot(
            listOf(
                modernRow("portal", 1, 1),
                modernRow("lite", 2, 5),
                modernRow("phonish", 3, 10),
                modernRow("testing", 4, 1, Environment.TESTING),
                modernRow("mailish", 5, 12),
            )
        )
        val phonish = snapshot.findByUid(3) as AuthAccount

        val triples = snapshot.getMergeCandidates(phonish)

        // The testing row is in another environment and the mailish row is not paired, leaving
        // uids 1 and 2 in row order.
        assertEquals(listOf(1L, 2L), triples.map { it.second.uid.value })
        // Every triple carries the phonish account in its third slot.
        assertTrue(triples.all { it.third == phonish })
        // Accounts of other types give no candidates.
        assertTrue(snapshot.getMergeCandidates(snapshot.findByUid(5) as AuthAccount).isEmpty())
    }
}
