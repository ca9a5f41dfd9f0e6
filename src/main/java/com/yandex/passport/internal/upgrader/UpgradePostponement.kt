package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.stash.Cell

/**
 * When the upgrade of this account was postponed (milliseconds, as [PostponeUpgradeUseCase] stores
 * it), or 0 when it never was.
 */
internal fun PassportAccount.getExpiryTime(): Long = stash[Cell.UPGRADE_POSTPONED_AT]?.toLongOrNull() ?: 0
