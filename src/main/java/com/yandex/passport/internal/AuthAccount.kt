/*
 * Holds an account saved with backend user info and answers the PassportAccount questions from it:
 * most properties read UserInfo, the kind comes from the primary alias type together with the
 * music subscription flag, and authorization comes from whether the master token has a value. It
 * converts three ways: to an AccountItem row for storage, to an AccountParcelable for callers, and
 * to and from a Parcel by hand, where the write order and the read order must match. Equality and
 * hashCode cover all six constructor fields.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.internal.stash.Stash
import kotlinx.serialization.json.Json

/**
 * An account saved with the backend's user info. Its kind comes from the primary alias type, read
 * as [AccountType.fromAliasType] reads it.
 */
class AuthAccount(
    override val name: String,
    override val uid: Uid,
    override val masterToken: MasterToken,
    val info: UserInfo,
    override val stash: Stash,
    val legacyExtraData: LegacyExtraData = LegacyExtraData.from(null),
) : PassportAccount, Parcelable {

    /**
     * A copy with other user info or stash; the name, uid, token and legacy data stay.
     */
    fun copy(userInfo: UserInfo = info, stash: Stash = this.stash): AuthAccount =
        AuthAccount(name, uid, masterToken, userInfo, stash, legacyExtraData)

    /**
     * The key its children are stored under: the account's name.
     */
    val accountId: String
        get() = name

    /**
     * Returns the same MasterToken as masterToken.
     */
    override val credentials: MasterToken
        get() = masterToken

    override val account: Account
        get() = Account(name, PassportNotifications.ACCOUNT_TYPE)

    override val environment: Environment
        get() = uid.environment

    /**
     * Gives the primary alias type number itself, the same value that accountFilter is derived
     * from.
     */
    override val flags: Int
        get() = info.primaryAliasType

    /**
     * Each is* property below compares against this one result, so a change in fromAliasType moves
     * them all together.
     */
    override val accountFilter: AccountType
        get() = AccountType.fromAliasType(info.primaryAliasType, info.hasMusicSubscription)

    override val displayName: String
        get() = info.displayName

    override val secondaryName: String?
        get() = info.displayLogin

    override val displayLogin: String?
        get() = info.displayLogin

    /**
     * Gives the normalized form, while secondaryName and displayLogin both give the login as it is
     * displayed.
     */
    override val login: String?
        get() = info.normalizedDisplayLogin

    /**
     * This kind keeps no underlying login, phone, creation or expiry time, phone verification,
     * track id or legacy type, so those members are fixed at null, 0 or false.
     */
    override val underlyingLogin: String? = null

    override val primaryAlias: String?
        get() = info.machineReadableLogin

    override val phone: String? = null

    override val avatarUrl: String?
        get() = info.avatarUrl

    override val creationTime: Long = 0

    override val isChild: Boolean
        get() = info.isChild

    /**
     * Reads the same isChild flag, so isUnderage and isChild always agree.
     */
    override val isUnderage: Boolean
        get() = info.isChild

    override val isPassportAccount: Boolean
        get() = accountFilter == AccountType.PORTAL

    override val isPdd: Boolean
        get() = accountFilter == AccountType.PDD

    override val isLiteAccount: Boolean
        get() = accountFilter == AccountType.LITE

    override val isSocial: Boolean
        get() = accountFilter == AccountType.SOCIAL

    override val isMailish: Boolean
        get() = accountFilter == AccountType.MAILISH

    /**
     * Both the plain and the music phonish kinds count as phone accounts.
     */
    override val isPhoneAccount: Boolean
        get() = accountFilter == AccountType.PHONISH || accountFilter == AccountType.MUSIC_PHONISH

    override val socialProvider: String?
        get() = info.socialProviderCode

    /**
     * Null when the account has no social provider code; otherwise the code is mapped through
     * SocialConfiguration.
     */
    override val provider: SocialProvider?
        get() = info.socialProviderCode?.let { SocialConfiguration.getIdFromCode(it) }

    override val expiryTime: Long = 0

    /**
     * True while the account holds a master token.
     */
    override val isAuthorized: Boolean
        get() = masterToken.value != null

    override val isPhoneVerified: Boolean = false

    override val trackId: String? = null

    override val firstName: String?
        get() = info.firstName

    override val lastName: String?
        get() = info.lastName

    override val userInfo: Partitions
        get() = info.partitions

    override val isHasPlus: Boolean
        get() = info.hasPlus

    override val legacyAccountType: String? = null

    /**
     * The upgrade status kept in the stash by its ordinal, or null when none is kept.
     */
    override val extras: AccountExtras?
        get() = stash[Cell.UPGRADE_STATUS]?.toIntOrNull()?.let { AccountExtras.values().getOrNull(it) }

    /**
     * The arguments are positional and must follow AccountParcelable's constructor order; two of
     * them repeat the token check (masterToken.value != null and isAuthorized), and the false
     * values and the null are fixed here.
     */
    override val accountType: AccountParcelable
        get() = AccountParcelable(
            uid, info.displayName, info.displayLogin, info.avatarUrl, info.isChild, info.nativeDefaultEmail,
            false, info.publicId.orEmpty(), false, masterToken.value != null, stash, account,
            accountFilter, provider, info.hasPlus, null, info.machineReadableLogin, info.firstName,
            info.lastName, info.partitions, info.birthday, isPhoneAccount, isMailish, isSocial, isLiteAccount,
            isAuthorized
        )

    /**
     * The legacy type and environment columns stay null, so AccountItem.getPassportAccount reads
     * this row back through its AuthAccount branch, not as a LegacyAccount.
     */
    override val accountRow: AccountItem
        get() = AccountItem(
            name, masterToken.item, uid.identifier, info.body, info.meta, stash.toJson(), null, null,
            legacyExtraData.serialize()
        )

    /**
     * Compares all six constructor fields, the master token included, so two copies that differ
     * only in their stash are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthAccount) return false
        return name == other.name && uid == other.uid && masterToken == other.masterToken &&
            info == other.info && stash == other.stash && legacyExtraData == other.legacyExtraData
    }

    /**
     * Combines the same six fields as equals with the usual 31 multiplier, so equal accounts hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + masterToken.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + stash.hashCode()
        result = 31 * result + legacyExtraData.hashCode()
        return result
    }

    /**
     * Leaves out the master token and the legacy data.
     */
    override fun toString(): String = "AuthAccount(name=$name, uid=$uid, info=$info, stash=$stash)"

    override fun describeContents(): Int = 0

    /**
     * The read order in [CREATOR] must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order: name, uid, token, user info body, eTag, retrieval time, stash, legacy data.
        parcel.writeString(name)
        uid.writeToParcel(parcel, flags)
        parcel.writeString(masterToken.value)
        // A UserInfo without a raw body is written as its JSON encoding, so the reader's
        // requireNotNull on the body always finds a string.
        parcel.writeString(info.body ?: PARCEL_JSON.encodeToString(UserInfo.serializer(), info))
        parcel.writeString(info.eTag)
        parcel.writeLong(info.retrievalTime.millis)
        stash.writeToParcel(parcel, flags)
        legacyExtraData.writeToParcel(parcel, flags)
    }

    companion object {

        /**
         * encodeDefaults also writes fields left at their default values, so the parceled JSON
         * carries every field.
         */
        private val PARCEL_JSON = Json { encodeDefaults = true }

        @JvmField
        val CREATOR: Parcelable.Creator<AuthAccount> = object : Parcelable.Creator<AuthAccount> {
            override fun createFromParcel(parcel: Parcel): AuthAccount {
                // requireNotNull throws IllegalArgumentException when the parcel holds no name at
                // this position.
                val name = requireNotNull(parcel.readString())
                val uid = Uid.CREATOR.createFromParcel(parcel)
                val masterToken = MasterToken(parcel.readString())
                val body = requireNotNull(parcel.readString())
                val eTag = parcel.readString()
                // The retrieval time is read only after the body and the eTag, matching the write
                // order; UserInfo is rebuilt from the body text.
                val info = UserInfo.deserialize(body, eTag, parcel.readLong())
                val stash = Stash.CREATOR.createFromParcel(parcel)
                // The legacy extra data comes last in the parcel, as it was written.
                return AuthAccount(name, uid, masterToken, info, stash, LegacyExtraData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AuthAccount?> = arrayOfNulls(size)
        }

        /**
         * The account for freshly fetched user info. Without [overriddenAccountName] the system
         * account is named by the normalized login, else by the display name.
         */
        fun create(
            environment: Environment,
            masterToken: MasterToken,
            userInfo: UserInfo,
            stash: Stash,
            overriddenAccountName: String?,
        ): AuthAccount = AuthAccount(
            name = overriddenAccountName ?: userInfo.normalizedDisplayLogin ?: userInfo.displayName,
            uid = Uid.create(environment, userInfo.uidValue),
            masterToken = masterToken,
            info = userInfo,
            stash = stash,
        )
    }

    object AccountFactory {
        /**
         * Does the same as create, but with an empty Stash, for accounts that have no stored cells
         * yet.
         */
        fun create(
            environment: Environment,
            masterToken: MasterToken,
            userInfo: UserInfo,
            overriddenAccountName: String?,
        ): AuthAccount = AuthAccount.create(environment, masterToken, userInfo, Stash(emptyMap()), overriddenAccountName)
    }
}
