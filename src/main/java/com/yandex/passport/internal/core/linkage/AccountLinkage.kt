package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.AccountPermissions
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.stash.Cell

/*
 * The linkage of an account: an [AccountPermissions] kept in the account's stash in the form its
 * serialize() writes ("state;ids;ids;uids"), the state being one of the flags below.
 */

internal const val LINKAGE_DENIED = 1 shl 2
internal const val LINKAGE_ALLOWED = 1 shl 3
internal const val LINKAGE_LINKED = 1 shl 4

/**
 * Reads what [AccountPermissions.serialize] wrote; null or empty gives a linkage with no state and
 * no linked uids. Ids and uids that don't read are left out.
 */
internal fun parseLinkage(serialized: String?): AccountPermissions {
    val parts = if (serialized.isNullOrEmpty()) emptyList() else AccountPermissions.semicolonPattern.split(serialized, -1).toList()
    val flags = when (parts.getOrNull(0)) {
        "denied" -> LINKAGE_DENIED
        "linked" -> LINKAGE_LINKED
        "allowed" -> LINKAGE_ALLOWED
        else -> 0
    }
    val uids = linkedSetOf<Uid>()
    parts.getOrNull(3)?.takeIf { it.isNotEmpty() }?.let { part ->
        AccountPermissions.commaPattern.split(part).mapNotNullTo(uids) { Uid.fromString(it) }
    }
    return AccountPermissions(flags, parseIds(parts.getOrNull(1)), parseIds(parts.getOrNull(2)), uids)
}

private fun parseIds(part: String?): MutableList<Int> =
    if (part.isNullOrEmpty()) mutableListOf() else AccountPermissions.commaPattern.split(part).mapNotNullTo(mutableListOf()) { it.toIntOrNull() }

/** The linkage this account keeps in its stash. */
internal val PassportAccount.linkage: AccountPermissions
    get() = parseLinkage(stash[Cell.LINKAGE])

/** The same linkage in the state [flags], linked to [linkedUids]. */
internal fun AccountPermissions.withState(flags: Int, linkedUids: Set<Uid> = accountUids): AccountPermissions =
    AccountPermissions(flags, primaryIds, secondaryIds, linkedUids)
