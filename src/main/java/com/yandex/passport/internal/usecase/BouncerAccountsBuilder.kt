/*
 * Orders the accounts shown by the bouncer into one flat list in which each account is followed by
 * the child entries filed under its phone. doExecute sorts every CommonAccount into four groups by
 * authorized state and by isPassportAccount. A lite account whose uid matches a child uid is held
 * aside in a map keyed by parent key and uid instead of joining a group. buildAccountList then
 * expands each group, putting such a held-aside account in place of the matching child entry, and
 * doExecute joins the four expanded groups in a fixed order. The helpers write only to the lists
 * and maps handed to them, so all state lives inside one doExecute call.
 */
package com.yandex.passport.internal.usecase

import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild

internal class BouncerAccountsBuilder(
    coroutineDispatchers: CoroutineDispatchers
) : UseCase<BouncerAccountsBuilder.Params, List<SelectedChild>>(
    coroutineDispatchers.default
) {

    /**
     * accounts is the list to sort. children maps a parent key to that parent's child entries, and
     * buildAccountList later looks that key up with an account's phone.
     */
    data class Params(
        val accounts: List<SelectedChild>,
        val children: Map<String, List<SelectedChild.ChildAccount>>,
    )

    companion object {
        /** [Params] under the name the sorting middleware builds them by. */
        fun BouncerAccountsParams(
            accounts: List<SelectedChild>,
            children: Map<String, List<SelectedChild.ChildAccount>>,
        ): Params = Params(accounts, children)
    }

    override suspend fun doExecute(params: Params): List<SelectedChild> {
        val (accounts, children) = params
        val authorizedCommonGroup = mutableListOf<SelectedChild.CommonAccount>()
        val authorizedLiteGroup = mutableListOf<SelectedChild.CommonAccount>()
        val unauthorizedCommonGroup = mutableListOf<SelectedChild.CommonAccount>()
        val unauthorizedLiteGroup = mutableListOf<SelectedChild.CommonAccount>()

        // Lite accounts that match a child are stored here under (parent key, uid) and stay out of
        // the four groups. An account that matches children under two parents is stored under both
        // keys.
        val authorizedAnotherUserMap = HashMap<Pair<String, Long>, SelectedChild.CommonAccount>()
        val unauthorizedAnotherUserMap = HashMap<Pair<String, Long>, SelectedChild.CommonAccount>()
        // Copy of children that all four buildAccountList calls read; none of them changes it.
        val childCurrentUidMap = HashMap<String, List<SelectedChild.ChildAccount>>(children)
        accounts.forEach { item ->
            if (item is SelectedChild.CommonAccount) {
                val account = item.masterAccount
                if (account.isAuthorized) {
                    // Only lite accounts are checked against children; a non-lite account goes
                    // straight to a group even if its uid is listed as a child.
                    if (account.isLiteAccount) {
                        distributeAccount(
                            children = children,
                            account = account,
                            childAccountMap = authorizedAnotherUserMap,
                            passportGroup = authorizedCommonGroup,
                            otherGroup = authorizedLiteGroup
                        )
                    } else {
                        addAccountToGroup(
                            account = account,
                            passportGroup = authorizedCommonGroup,
                            otherGroup = authorizedLiteGroup,
                        )
                    }
                } else {
                    if (account.isLiteAccount) {
                        distributeAccount(
                            children = children,
                            account = account,
                            childAccountMap = unauthorizedAnotherUserMap,
                            passportGroup = unauthorizedCommonGroup,
                            otherGroup = unauthorizedLiteGroup
                        )
                    } else {
                        addAccountToGroup(
                            account = account,
                            passportGroup = unauthorizedCommonGroup,
                            otherGroup = unauthorizedLiteGroup,
                        )
                    }
                }
            }
        }

        // Every group is expanded against both maps, so a held-aside authorized lite account can
        // follow an unauthorized parent, and the reverse.
        val authorizedIcCommon = buildAccountList(
            accounts = authorizedCommonGroup,
            anotherUserMap = authorizedAnotherUserMap,
            unauthorizedAnotherUserMap = unauthorizedAnotherUserMap,
            childCurrentUidMap = childCurrentUidMap
        )
        val authorizedIsLite = buildAccountList(
            accounts = authorizedLiteGroup,
            anotherUserMap = authorizedAnotherUserMap,
            unauthorizedAnotherUserMap = unauthorizedAnotherUserMap,
            childCurrentUidMap = childCurrentUidMap
        )

        val unauthorizedCommon = buildAccountList(
            accounts = unauthorizedCommonGroup,
            anotherUserMap = authorizedAnotherUserMap,
            unauthorizedAnotherUserMap = unauthorizedAnotherUserMap,
            childCurrentUidMap = childCurrentUidMap
        )
        val unauthorizedLite = buildAccountList(
            accounts = unauthorizedLiteGroup,
            anotherUserMap = authorizedAnotherUserMap,
            unauthorizedAnotherUserMap = unauthorizedAnotherUserMap,
            childCurrentUidMap = childCurrentUidMap
        )

        // Final order is authorized passport, authorized other, unauthorized passport,
        // unauthorized other; each group keeps its input order.
        val sortedList = authorizedIcCommon
            .plus(authorizedIsLite)
            .plus(unauthorizedCommon)
            .plus(unauthorizedLite)

        return sortedList
    }

    fun distributeAccount(
        children: Map<String, List<SelectedChild.ChildAccount>>,
        account: PassportAccount,
        childAccountMap: HashMap<Pair<String, Long>, SelectedChild.CommonAccount>,
        passportGroup: MutableList<SelectedChild.CommonAccount>,
        otherGroup: MutableList<SelectedChild.CommonAccount>
    ) {
        var isCurrentParty = false
        // The inner children shadows the parameter and holds one parent's child list. Every match
        // is recorded, and the flag only tells whether any match was found.
        children.forEach { (parentName, children) ->
            children.forEach { child ->
                if (child.uid.value == account.getUid().value) {
                    childAccountMap[parentName to account.getUid().value] = SelectedChild.CommonAccount(account)
                    isCurrentParty = true
                }
            }
        }
        // With no match the lite account is grouped the same way as a non-lite one.
        if (isCurrentParty.not()) {
            addAccountToGroup(
                account = account,
                passportGroup = passportGroup,
                otherGroup = otherGroup
            )
        }
    }

    fun addAccountToGroup(
        account: PassportAccount,
        passportGroup: MutableList<SelectedChild.CommonAccount>,
        otherGroup: MutableList<SelectedChild.CommonAccount>,
    ) {
        // isPassportAccount picks the list; either way a new CommonAccount wrapping the same
        // PassportAccount is added.
        if (account.isPassportAccount) {
            passportGroup.add(SelectedChild.CommonAccount(account))
        } else {
            otherGroup.add(SelectedChild.CommonAccount(account))
        }
    }

    /**
     * Builds the result for one group: each account, then for each child under its phone either a
     * held-aside account or the child entry. Child entries without such an account come after,
     * plus children first, then the rest.
     */
    fun buildAccountList(
        accounts: MutableList<SelectedChild.CommonAccount>,
        anotherUserMap: HashMap<Pair<String, Long>, SelectedChild.CommonAccount>,
        unauthorizedAnotherUserMap: HashMap<Pair<String, Long>, SelectedChild.CommonAccount>,
        childCurrentUidMap: Map<String, List<SelectedChild.ChildAccount>>
    ): List<SelectedChild> {
        val list = mutableListOf<SelectedChild>()
        accounts.forEach { account ->
            list.add(account)
            val master = account.masterAccount
            val plusList = mutableListOf<SelectedChild.ChildAccount>()
            val kidList = mutableListOf<SelectedChild.ChildAccount>()
            // The map is looked up by the account's phone; with no entry the list is empty and the
            // account stands alone.
            val childrenList: MutableList<SelectedChild.ChildAccount> =
                childCurrentUidMap[master.getPhone()]?.toMutableList() ?: mutableListOf()
            // Example: account A with phone P, children P -> [c1 uid 5 without plus, c2 uid 6 with
            // plus], and an authorized lite account L with uid 5 stored at (P, 5). The loop adds L
            // for c1 and puts c2 in plusList, giving A, L, c2. The authorized map is tried first;
            // list.add returns true, so a found account never falls through to the plus check.
            childrenList.forEach { child ->
                anotherUserMap[master.getPhone() to child.uid.value]?.let { account ->
                    list.add(account)
                } ?: unauthorizedAnotherUserMap[master.getPhone() to child.uid.value]?.let { account ->
                    list.add(account)
                } ?: if (child.hasPlus) {
                    plusList.add(child)
                } else {
                    kidList.add(child)
                }
            }
            // Plus children follow any held-aside accounts, which were added in child order, and
            // the other children come last.
            list.addAll(plusList)
            list.addAll(kidList)
        }
        return list
    }
}
