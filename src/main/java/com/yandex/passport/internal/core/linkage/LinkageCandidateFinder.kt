package com.yandex.passport.internal.core.linkage

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.core.accounts.AccountsRetriever

/**
 * Looks among the stored accounts for one that may be linked to another.
 */
class LinkageCandidateFinder(
    private val accountsRetriever: AccountsRetriever,
    private val clock: Clock,
)
