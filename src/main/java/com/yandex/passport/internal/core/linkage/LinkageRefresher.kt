package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountPermissions
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Works out the linkage state of two accounts from the linkage they keep.
 */
class LinkageRefresher(
    private val clientChooser: ApiEnvironmentRegistry,
    private val linkageUpdater: LinkageUpdater,
) {

    /**
     * The linkage of [account] toward [target]: linked when it holds the target's uid, else
     * denied when its linkage is denied, else allowed when the two may be linked as
     * [AccountsSnapshot.getMergeCandidates] pairs accounts, else denied.
     */
    fun link(account: AccountItem, target: AccountItem): AccountPermissions {
        val entity = checkNotNull(account.getPassportAccount())
        val targetEntity = checkNotNull(target.getPassportAccount())
        val linkage = entity.linkage
        val state = when {
            targetEntity.uid in linkage.accountUids -> LINKAGE_LINKED
            linkage.flags and LINKAGE_DENIED != 0 -> LINKAGE_DENIED
            entity is AuthAccount && AccountsSnapshot(listOf(account, target)).getMergeCandidates(entity).isNotEmpty() ->
                LINKAGE_ALLOWED
            else -> LINKAGE_DENIED
        }
        return linkage.withState(state)
    }
}
