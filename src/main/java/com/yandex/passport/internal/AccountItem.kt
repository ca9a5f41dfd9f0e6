package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcelable
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.internal.stash.Stash
import kotlinx.parcelize.Parcelize

/**
 * An account as it is stored: the system account's name, its master token and the stored
 * fields. Rows saved by legacy versions carry [legacyAccountType], [legacyAffinity] (the
 * environment) and [legacyExtraDataBody] instead of a user info body.
 */
@Parcelize
data class AccountItem(
    @JvmField val name: String,
    val token: String?,
    val uid: String?,
    val userInfoBody: String?,
    val userInfoMeta: String?,
    val stashBody: String?,
    val legacyAccountType: String?,
    val legacyAffinity: String?,
    val legacyExtraDataBody: String?,
) : Parcelable {

    /** [token] under the name the table's column gives it. */
    val masterTokenValue: String?
        get() = token

    fun toAccount(): Account = Account(name, PassportNotifications.ACCOUNT_TYPE)

    /**
     * The account this row holds, or null when the row lacks what makes one (a uid, or a
     * readable user info body).
     */
    fun getPassportAccount(): PassportAccount? {
        val stash = Stash.from(stashBody)
        val masterToken = MasterToken(token)
        if (legacyAccountType != null) {
            val environment = legacyAffinity?.toIntOrNull()?.let { Environment.from(it) } ?: Environment.PRODUCTION
            val extraData = LegacyExtraData.from(legacyExtraDataBody)
            val uidValue = extraData.uid?.takeIf { it > 0 } ?: return null
            return LegacyAccount(name, Uid.create(environment, uidValue), masterToken, legacyAccountType, extraData, stash)
        }
        val body = userInfoBody ?: return null
        val userInfo = try {
            // Malformed JSON and missing required fields both come as IllegalArgumentException.
            UserInfo.parse(body, userInfoMeta)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val accountUid = uid?.let { Uid.fromString(it) } ?: return null
        return AuthAccount(name, accountUid, masterToken, userInfo, stash, LegacyExtraData.from(legacyExtraDataBody))
    }

    fun toPassportAccount(): PassportAccount? = getPassportAccount()

    /**
     * The upgrade status kept in the row's stash, as the account of this row reads it.
     */
    val extras: AccountExtras?
        get() = Stash.from(stashBody)[Cell.UPGRADE_STATUS]?.toIntOrNull()?.let { AccountExtras.values().getOrNull(it) }
}
