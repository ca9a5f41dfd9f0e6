/*
 * Saves an account's upgrade status into its stash under the UPGRADE_STATUS cell.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.AccountExtras
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.stash.Cell

internal open class StashUpdater(
    val accountsUpdater: AccountsUpdater,
    private val clock: Clock,
) {
    open fun updateUpgradeStatus(masterAccount: PassportAccount, status: AccountExtras) {
        // The ordinal is stored as text, so reordering AccountExtras constants would change what
        // stored values mean.
        val stash = arrayOf(Pair(Cell.UPGRADE_STATUS, status.ordinal.toString()))
        accountsUpdater.storeStash(masterAccount, stash)
    }
}
