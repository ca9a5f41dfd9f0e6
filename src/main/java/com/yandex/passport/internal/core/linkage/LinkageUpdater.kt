package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater

/**
 * Writes the linkage state of accounts through [accountsUpdater].
 */
class LinkageUpdater(
    private val accountsUpdater: AccountsUpdater,
)
