/*
 * Tests round trips of accounts through AccountItem rows and through a Parcel. An AuthAccount and
 * a LegacyAccount turned into rows read back equal. Rows lacking a uid, or with an unreadable or
 * absent user info body, give null. Parcelling keeps uid, token, stash and user info apart from
 * its body.
 */
package com.yandex.passport.internal

import android.app.Application
import android.os.Parcel
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountItemTest {

    private val body = """{"uid":7,"display_name":"Ivan","primary_alias_type":1,"avatar_url":"a","extra":1}"""

    private val modern = AuthAccount(
        "ivan", Uid.create(Environment.TESTING, 7), MasterToken("x-token"),
        UserInfo.deserialize(body, "etag-1", 1234L),
        Stash(emptyMap()).withEntry(Cell.UPGRADE_STATUS, "1", false),
    )

    @Test
    fun storedRowsReadBackAsTheSameAccounts() {
        assertEquals(modern, modern.accountRow.getPassportAccount())
        // The eTag passed to deserialize is stored in the row and comes back with the account.
        assertEquals("etag-1", (modern.accountRow.getPassportAccount() as AuthAccount).info.eTag)

        val legacy = LegacyAccount(
            "petr", Uid.create(Environment.TESTING, 9), MasterToken("t"), "login",
            LegacyExtraData(9, "Petr", null, true, null, null), Stash(emptyMap())
        )
        assertEquals(legacy, legacy.accountRow.getPassportAccount())
    }

    @Test
    fun rowsWithoutUidOrReadableUserInfoGiveNoAccount() {
        val row = modern.accountRow
        assertNull(row.copy(uid = null).getPassportAccount())
        // An empty JSON object lacks the user fields and gives no account, the same as a missing
        // body.
        assertNull(row.copy(userInfoBody = "{}").getPassportAccount())
        assertNull(row.copy(userInfoBody = null).getPassportAccount())
        // Marking the row legacy with an empty extra data body also gives no account.
        assertNull(row.copy(legacyAccountType = "login", legacyExtraDataBody = "{}").getPassportAccount())
    }

    @Test
    fun authAccountTravelsThroughAParcel() {
        val parcel = Parcel.obtain()
        // The body is cleared before writing, and the read info is compared with body null, so the
        // check does not depend on whether the parcel carries the body.
        modern.copy(userInfo = modern.info.copy(body = null)).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = AuthAccount.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(modern.uid, read.uid)
        assertEquals(modern.masterToken, read.masterToken)
        assertEquals(modern.stash, read.stash)
        assertEquals(modern.info.copy(body = null), read.info.copy(body = null))
    }
}
