package com.yandex.passport.internal.helper

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsDelta
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.sso.AccountAction

/**
 * Records the last action taken on each account (added or deleted), as the SSO exchange with other
 * applications describes accounts.
 */
class AccountLastActionHelper(
    private val databaseHelper: DatabaseHelper,
    private val clock: Clock,
) {

    /**
     * Added accounts are recorded as ADD, removed ones as DELETE; updated ones keep their record.
     */
    fun updateLastActions(delta: AccountsDelta) {
        val now = clock.currentTimeMillis()
        delta.added.forEach { record(it, AccountAction.ActionType.ADD, now) }
        delta.removed.forEach { record(it, AccountAction.ActionType.DELETE, now) }
    }

    private fun record(item: AccountItem, action: AccountAction.ActionType, now: Long) {
        val uid = item.uid?.let { Uid.fromString(it) } ?: return
        databaseHelper.putLastAction(AccountAction(uid, (now / 1000).toInt(), action, now))
    }
}
