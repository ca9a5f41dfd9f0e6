/*
 * Checks that AccountItem.extras reads the upgrade status cell from the row's stash JSON. It maps
 * 3 to AccountExtras.REQUIRED and gives null for an unmapped value or a missing stash.
 */
package com.yandex.passport.internal

import android.app.Application
import com.yandex.passport.api.AccountExtras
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
class AccountItemUpgradeStatusTest {

    /**
     * Only the name, token and stash body are set, and every other column is null.
     */
    private fun row(stashBody: String?) = AccountItem("ivan", "x-token", null, null, null, stashBody, null, null, null)

    @Test
    fun theCachedUpgradeStatusIsReadFromTheRowsStashAndUnknownValuesGiveNone() {
        val required = Stash(emptyMap()).withEntry(Cell.UPGRADE_STATUS, "3", false).toJson()
        val unknown = Stash(emptyMap()).withEntry(Cell.UPGRADE_STATUS, "9", false).toJson()

        assertEquals(AccountExtras.REQUIRED, row(required).extras)
        assertNull(row(unknown).extras)
        assertNull(row(null).extras)
    }
}
