package com.yandex.passport.internal.account

import android.accounts.Account
import android.os.Parcelable
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.common.account.BaseAccount
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.stash.Stash

/**
 * Extends Parcelable, so every implementation must be writable to a Parcel to travel in Bundles
 * and Intents.
 */
interface PassportAccount : BaseAccount, Parcelable {

    /**
     * Uid of account
     */
    override val uid: Uid

    /**
     * List of user custom fields associated with this account
     */
    val stash: Stash

    /**
     * Primary account's credentials
     */
    val credentials: MasterToken

    /**
     * [credentials] under the name the token use cases read.
     */
    val masterToken: MasterToken

    /**
     * Primary and may be user-changed name of the account.
     */
    val displayName: String?

    /**
     * The name shown first for the account: the display name under the name most callers use.
     */
    val primaryDisplayName: String?
        get() = displayName

    /**
     * Secondary name of the account.
     */
    val secondaryName: String?

    /**
     * System account representing this passport account
     */
    val account: Account

    /**
     * Environment in which this account was created
     */
    val environment: Environment

    /**
     * Typed as AccountParcelable, a separate type from accountFilter below, which is AccountType.
     */
    val accountType: AccountParcelable

    /**
     * [accountType], the form the account is handed to other applications in.
     */
    fun toAccountParcelable(): AccountParcelable = accountType

    /**
     * True if account is passport account
     */
    val isPassportAccount: Boolean

    /**
     * Raw flags of the account
     */
    val flags: Int

    /**
     * Returns masked login that must be displayed to user
     */
    val displayLogin: String?

    /**
     * Canonical login of the account.
     */
    val login: String?

    /**
     * Login under which user authenticated.
     */
    val underlyingLogin: String?

    /**
     * Primary alias of the account.
     */
    val primaryAlias: String?

    /**
     * Primary Phone of the account.
     */
    val phone: String?

    /**
     * Nullable, like login, phone and the name fields, so callers must handle a missing value.
     */
    val avatarUrl: String?

    /**
     * Millis of instant when account was created on this device
     */
    val creationTime: Long

    /* state describers proxies */

    /**
     * True if account represents an underage user
     */
    val isChild: Boolean

    /**
     * True if account represents an pdd user
     */
    val isPdd: Boolean

    /**
     * True if account represents an liteRegistered user
     */
    val isLiteAccount: Boolean

    /**
     * True if account represents an social registered user
     */
    val isSocial: Boolean

    /**
     * Both provider fields are nullable; an account need not carry either.
     */
    val provider: SocialProvider?

    val socialProvider: String?

    val expiryTime: Long

    /**
     * Marks if the account was authorized last time by Passport
     */
    val isAuthorized: Boolean

    /**
     * True if account represents an mailish user
     */
    val isMailish: Boolean

    val isPhoneVerified: Boolean

    val isUnderage: Boolean

    /**
     * Nullable; callers must handle a missing track id.
     */
    val trackId: String?

    val firstName: String?

    val lastName: String?

    val userInfo: Partitions

    /**
     * Nullable; callers must not assume extras are present.
     */
    val extras: AccountExtras?

    val accountFilter: AccountType

    /**
     * Name of the system account.
     */
    val name: String

    /**
     * Account type stored by legacy versions, or null for accounts saved since.
     */
    val legacyAccountType: String?

    val isHasPlus: Boolean

    /**
     * True if account is a phone-only (phonish) account.
     */
    val isPhoneAccount: Boolean

    /**
     * The stored row this account is saved as.
     */
    val accountRow: AccountItem

    /**
     * True when the account shows no avatar of its own: as the user info says for accounts built
     * from it, else when no avatar url is known.
     */
    val isAvatarEmpty: Boolean
        get() = (this as? com.yandex.passport.internal.AuthAccount)?.info?.isAvatarEmpty ?: avatarUrl.isNullOrEmpty()

    /**
     * The account's native default e-mail from its user info, or null when none is known.
     */
    val nativeDefaultEmail: String?
        get() = (this as? com.yandex.passport.internal.AuthAccount)?.info?.nativeDefaultEmail
}
