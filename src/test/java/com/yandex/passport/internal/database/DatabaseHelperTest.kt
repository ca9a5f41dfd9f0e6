/*
 * Exercises DatabaseHelper's children table, client tokens and schema upgrade on Robolectric
 * SQLite. Children are counted through a raw query on parent name with is_deleted = 0, so a child
 * counts as present only while it is not marked deleted. Each test starts from a fresh helper on
 * the Robolectric application.
 */
package com.yandex.passport.internal.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseHelperTest {

    private val helper = DatabaseHelper(RuntimeEnvironment.getApplication())

    /**
     * Every member is a child without Plus; only the uid varies.
     */
    private fun member(uid: Long) = GetChildrenInfoRequest.Member(uid = uid, isChild = true, hasPlus = false)

    /** The children of [parent] as the bouncer's children query reads them: those not marked deleted. */
    private fun shownChildren(database: SQLiteDatabase, parent: String): List<Long> =
        database.rawQuery("SELECT * FROM children WHERE parent_name  = ? AND is_deleted = ?", arrayOf(parent, "0")).use { cursor ->
            val uids = ArrayList<Long>()
            // The uid column is read as text and converted, so a non-numeric value would throw
            // NumberFormatException.
            while (cursor.moveToNext()) uids.add(cursor.getString(cursor.getColumnIndexOrThrow("uid")).toLong())
            // Sorted so the comparison doesn't depend on row order.
            uids.sorted()
        }

    @Test
    fun updatingChildrenHidesThoseTheBackendNoLongerListsAndKeepsOtherParents() {
        helper.updateChildren("parent", listOf(member(1), member(2)))
        helper.updateChildren("other", listOf(member(3)))
        // The second update for parent lists 2 and 4. Child 1 must drop out of the shown set, 4
        // must appear, and other's child 3 must stay.
        helper.updateChildren("parent", listOf(member(2), member(4)))

        assertEquals(listOf(2L, 4L), shownChildren(helper.childrenDao.databaseProvider(), "parent"))
        assertEquals(listOf(3L), shownChildren(helper.childrenDao.databaseProvider(), "other"))
    }

    @Test
    fun childrenKeptAtSignInAreKeptUnderTheAccountsName() {
        val info = UserInfo.deserialize("""{"uid":7401,"display_name":"Ada","primary_alias_type":1,"avatar_url":"a"}""", null, 0L)
        val account = AuthAccount("ada", Uid.create(Environment.PRODUCTION, 7401), MasterToken("t"), info, Stash(emptyMap()))
        // The children passed at insertion are stored under the account's name, ada, and are read
        // back under that name.
        helper.insertAccount(account, listOf(member(1)))

        assertEquals(listOf(1L), shownChildren(helper.childrenDao.databaseProvider(), "ada"))
    }

    @Test
    fun aClientTokenDroppedByItsValueIsNoLongerFound() {
        val uid = Uid.from(7)
        // Two tokens for one uid under different clients, so the delete below must remove only the
        // row whose value matches.
        helper.databaseOpener.storeClientToken(uid, ClientToken("value", "client"))
        helper.databaseOpener.storeClientToken(uid, ClientToken("kept", "other-client"))

        // What the drop-token method runs against the tokens table.
        helper.tokensDao.writableDatabase().delete("tokens", "client_token = ?", arrayOf("value"))

        // The client's token is gone, while the other client's token for the same uid survives.
        assertNull(helper.databaseOpener.getClientToken(uid, "client"))
        assertEquals(ClientToken("kept", "other-client"), helper.databaseOpener.getClientToken(uid, "other-client"))
    }

    @Test
    fun upgradingAVersionThreeDatabaseAddsTheChildrenTable() {
        // A null path gives an empty in-memory database, so only the tables that onUpgrade creates
        // exist.
        val database = SQLiteDatabase.create(null)
        // Upgrades only from 3 to 4. The insert below fails unless this step created the children
        // table with these columns.
        helper.onUpgrade(database, 3, 4)

        database.execSQL(
            "INSERT INTO children (uid, parent_name, is_child, has_plus, is_deleted) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>("5", "parent", 1, 0, 0)
        )
        // The uid was inserted as the text 5 and is read back as the number 5.
        assertEquals(listOf(5L), shownChildren(database, "parent"))
    }
}
