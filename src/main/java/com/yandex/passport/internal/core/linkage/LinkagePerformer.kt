package com.yandex.passport.internal.core.linkage

import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.AccountPermissions
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.stash.Cell

/**
 * Links two stored accounts and stores the result.
 */
class LinkagePerformer(
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val clientChooser: ApiEnvironmentRegistry,
) {

    /**
     * Links the account of [candidateUid] to the account of [profileUid], whatever the state of
     * the profile's linkage: the profile's linkage becomes linked and holds the candidate's uid.
     * An unknown uid throws [UidNotFoundException], the profile's before the candidate's.
     */
    @Throws(UidNotFoundException::class)
    fun performLinkageForce(profileUid: Uid, candidateUid: Uid) {
        val snapshot = accountsRetriever.retrieve()
        val profile = snapshot.findByUserId(profileUid) ?: throw UidNotFoundException(profileUid)
        val candidate = snapshot.findByUserId(candidateUid) ?: throw UidNotFoundException(candidateUid)
        val linkage = profile.linkage
        accountsUpdater.updateLinkage(profile, linkage.withState(LINKAGE_LINKED, linkage.accountUids + candidate.uid))
    }
}

/** Stores [linkage] in the stash of [account]. */
internal fun AccountsUpdater.updateLinkage(account: PassportAccount, linkage: AccountPermissions) =
    updateStash(account, Cell.LINKAGE to linkage.serialize())
