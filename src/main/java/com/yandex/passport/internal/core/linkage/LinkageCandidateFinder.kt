package com.yandex.passport.internal.core.linkage

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid

/**
 * Looks among the stored accounts for one that may be linked to another.
 */
class LinkageCandidateFinder(
    private val accountsRetriever: AccountsRetriever,
    private val clock: Clock,
) {

    /**
     * The first stored account that the account of [uid] may be linked to, in the order
     * [com.yandex.passport.internal.AccountsSnapshot.getMergeCandidates] gives them; none when the
     * account is unknown, not saved with user info, or its linkage is denied. Accounts already
     * linked with it, on either side, are passed over.
     */
    fun findCandidate(uid: Uid): AuthAccount? {
        val snapshot = accountsRetriever.retrieve()
        val account = snapshot.findByUserId(uid) as? AuthAccount ?: return null
        val linkage = account.linkage
        if (linkage.flags and LINKAGE_DENIED != 0) {
            return null
        }
        return snapshot.getMergeCandidates(account)
            .map { it.first }
            .firstOrNull { other -> other.uid !in linkage.accountUids && account.uid !in other.linkage.accountUids }
    }
}
