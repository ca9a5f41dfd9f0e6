/*
 * Holds an AccountsUpdater and declares no members of its own.
 */
package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater

class AccountsLinkager(
    private val accountsUpdater: AccountsUpdater,
)
