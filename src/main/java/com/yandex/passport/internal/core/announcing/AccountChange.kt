package com.yandex.passport.internal.core.announcing

import android.os.Bundle
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsDelta
import com.yandex.passport.internal.entities.Uid

/**
 * One account added, updated or removed, as the broadcast that [AnnounceSender] sends within the
 * application: the action names the change, the extras carry the account's environment and uid.
 */
class AccountChange(
    @JvmField val action: String,
    @JvmField val extras: Bundle,
) {

    override fun toString(): String = "AccountChange(action=$action, extras=$extras)"

    companion object {
        const val ACTION_ACCOUNT_ADDED = "com.yandex.passport.client.ACCOUNT_ADDED"
        const val ACTION_ACCOUNT_UPDATED = "com.yandex.passport.client.ACCOUNT_UPDATED"
        const val ACTION_ACCOUNT_REMOVED = "com.yandex.passport.client.ACCOUNT_REMOVED"
        const val EXTRA_ENVIRONMENT = "environment"
        const val EXTRA_UID = "uid"

        /**
         * The changes of a delta, added first, then updated, then removed. Items without a
         * readable uid are left out.
         */
        @JvmStatic
        fun from(delta: AccountsDelta): List<AccountChange> =
            delta.added.mapNotNull { of(ACTION_ACCOUNT_ADDED, it) } +
                delta.updated.mapNotNull { of(ACTION_ACCOUNT_UPDATED, it) } +
                delta.removed.mapNotNull { of(ACTION_ACCOUNT_REMOVED, it) }

        private fun of(action: String, item: AccountItem): AccountChange? {
            val uid = item.uid?.let { Uid.fromString(it) } ?: return null
            val extras = Bundle()
            extras.putInt(EXTRA_ENVIRONMENT, uid.environment.integer)
            extras.putLong(EXTRA_UID, uid.value)
            return AccountChange(action, extras)
        }
    }
}
