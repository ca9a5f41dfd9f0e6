/*
 * Adapts an account stored in the older format to the PassportAccount interface and to Parcelable.
 * The stored account consists of a name, uid, master token, a type string and extra data. Most
 * properties are computed on each read from legacyAccountType, name, uid and legacyExtraData. The
 * type string sets the numeric flags, and the is* checks and accountFilter compare against those
 * flags. Social accounts get their provider code from the domain in name, looked up in
 * DOMAIN_SUFFIXES. Parcelling writes the six constructor values in a fixed order that
 * LegacyAccountCreator reads back, and equals and hashCode cover the same six values.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PartitionSet
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.stash.Stash

public class LegacyAccount(
    public override val name: String,
    public override val uid: Uid,
    public override val masterToken: MasterToken,
    public override val legacyAccountType: String,
    public val legacyExtraData: LegacyExtraData,
    public override val stash: Stash
) : PassportAccount, Parcelable {
    /**
     * Set once in init from name and PassportNotifications.ACCOUNT_TYPE; it is left out of equals
     * and hashCode since it follows from name.
     */
    public override val account: Account

    public override val avatarUrl: String?
        public get() {
            return legacyExtraData.urlString
        }

    public override val credentials: MasterToken
        public get() {
            return masterToken
        }

    public override val displayName: String
        public get() {
            // Phone accounts always show name; other types show the stored display name when there
            // is one, else name.
            return if (legacyExtraData.displayName != null && legacyAccountType != "phone") {
                legacyExtraData.displayName
            }else {
                name
            }
        }

    /**
     * Fixed values that depend on no constructor argument; the same holds for every val below that
     * has an initialiser.
     */
    public override val displayLogin: String? = null
    public override val expiryTime: Long = 0

    public override val firstName: String? = null

    public override val isAuthorized: Boolean = false

    public override val isChild: Boolean
        public get() {
            return legacyExtraData.isChild ?: false
        }

    public override val isHasPlus: Boolean = false

    public override val isLiteAccount: Boolean
        public get() {
            // 7 comes only from the uid threshold branch in flags, so this holds only for "login"
            // or unrecognised types whose uid reaches that threshold.
            return flags == 7
        }

    public override val isPhoneAccount: Boolean
        public get() {
            // 10 is produced only for "phone", so this is true exactly for that type.
            return flags == 10
        }

    public override val isSocial: Boolean
        public get() {
            // 6 is produced only for "social".
            return flags == 6
        }

    public override val lastName: String?
        public get() {
            // Social and external mail accounts get an empty string; every other type returns the
            // full name.
            return if ("social" == legacyAccountType || "external_mail" == legacyAccountType) {
                ""
            }else {
                name
            }
        }

    public override val login: String? = null

    public override val primaryAlias: String?
        public get() {
            // Null whenever displayName fell back to name. So it is non-null only for a non-phone
            // account whose extra data has a display name different from name.
            return if (name != displayName) name else null
        }

    public override val secondaryName: String? = null

    public override val provider: SocialProvider?
        public get() {
            val underlyingLogin: String? = this.underlyingLogin
            // A null underlyingLogin means a non-social account or an unmapped domain; either way
            // the result is null without calling the factory.
            return if (underlyingLogin != null) SocialConfiguration.FACTORY.fromProviderCode(underlyingLogin) else null
        }

    public override val trackId: String? = null

    public override val underlyingLogin: String?
        public get() {
            if (legacyAccountType != "social") {
                return null
            }
            if (name.contains("@")) {
                val domain: String = name.substring(name.indexOf('@'))
                return DOMAIN_SUFFIXES.get(domain)
            }else {
                return null
            }
        }

    public override val isPdd: Boolean
        public get() {
            return flags == 12
        }

    // Numeric alias type derived from the legacy account type.
    public override val flags: Int
        public get() {
            return when (legacyAccountType) {
                "social" -> 6
                "external_mail" -> 12
                "team" -> 1
                "login" -> if (uid.value >= 1130000000000000L) {
                    7
                } else if (name.contains("@")) {
                    5
                } else {
                    1
                }
                "phone" -> 10
                else -> if (uid.value >= 1130000000000000L) {
                    7
                } else if (name.contains("@")) {
                    5
                } else {
                    1
                }
            }
        }

    public override val accountType: AccountParcelable
        public get() {
            val child: Boolean = isChild
            // Missing flags in the extra data count as false, as isChild does. Whether the master
            // token has a non-null value is passed as its own boolean.
            val flagged: Boolean = legacyExtraData.isFlagged ?: false
            val hidden: Boolean = legacyExtraData.isHidden ?: false
            return AccountParcelable(uid, displayName, primaryAlias, legacyExtraData.urlString, child, null, flagged, "", hidden, masterToken.value != null, stash, account, accountFilter, null, false, null, null, null, null, userInfo, null, false, false, false, false, true)
        }

    public override val accountFilter: AccountType
        public get() {
            return AccountType.fromAliasType(flags, false)
        }

    public override val accountRow: AccountItem
        public get() {
            // Packs the account back into a storage row: the token as its item, environment and
            // extra data as serialized strings, and the unused columns as null.
            return AccountItem(name, masterToken.item, null, null, null, null, legacyAccountType, uid.environment.serialize(), legacyExtraData.serialize())
        }

    public override val userInfo: Partitions
        public get() {
            return PartitionSet.PRIMARY as Partitions
        }

    public override val isMailish: Boolean
        public get() {
            // True for every type except "external_mail", "phone" and "social", so "team", "login"
            // and unrecognised types all count.
            return legacyAccountType != "external_mail" && legacyAccountType != "phone" && legacyAccountType != "social"
        }

    public override val extras: AccountExtras
        public get() {
            return AccountExtras.NOT_NEEDED
        }

    public override val creationTime: Long = 0

    public override val environment: Environment
        public get() {
            return uid.environment
        }

    public override val phone: String? = null

    /**
     * The provider code of a social account, as [provider] reads it.
     */
    public override val socialProvider: String?
        public get() {
            return underlyingLogin
        }

    public override val isPhoneVerified: Boolean = false

    public override val isUnderage: Boolean
        public get() {
            return isChild
        }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes in exactly the order createFromParcel reads, so both must change together. Here
        // flags is the Parcel flag argument, not the alias flags property.
        out.writeString(name)
        uid.writeToParcel(out, flags)
        out.writeParcelable(masterToken, flags)
        out.writeString(legacyAccountType)
        legacyExtraData.writeToParcel(out, flags)
        stash.writeToParcel(out, flags)
    }

    public override fun hashCode(): Int {
        // Mixes the same six values that equals compares, so equal accounts hash alike.
        var result = name.hashCode()
        result = result * 31 + uid.hashCode()
        result = result * 31 + masterToken.hashCode()
        result = result * 31 + legacyAccountType.hashCode()
        result = result * 31 + legacyExtraData.hashCode()
        result = result * 31 + stash.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LegacyAccount) {
            return false
        }
        val that: LegacyAccount = other
        if (name != that.name) {
            return false
        }
        if (uid != that.uid) {
            return false
        }
        if (masterToken != that.masterToken) {
            return false
        }
        if (legacyAccountType != that.legacyAccountType) {
            return false
        }
        if (legacyExtraData != that.legacyExtraData) {
            return false
        }
        if (stash != that.stash) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "LegacyAccount(name=" + name + ", uid=" + uid + ", masterToken=" + masterToken + ", legacyAccountType=" + legacyAccountType + ", legacyExtraData=" + legacyExtraData + ", stash=" + stash + ')'
    }

    public override val isPassportAccount: Boolean
        public get() {
            return flags == 1
        }

    init {
        // Runs at construction because account has no initialiser; later reads always see this one
        // Account object.
        account = Account(name, PassportNotifications.ACCOUNT_TYPE)
    }

    public class LegacyAccountCreator : Parcelable.Creator<LegacyAccount> {
        override fun createFromParcel(parcel: Parcel): LegacyAccount {
            // Reads in writeToParcel's order; a null name, type or token fails on !! with a
            // NullPointerException. This class's loader is used to resolve MasterToken.
            return LegacyAccount(parcel.readString()!!, Uid.CREATOR.createFromParcel(parcel), parcel.readParcelable<MasterToken>(LegacyAccount::class.java.getClassLoader())!!, parcel.readString()!!, LegacyExtraData.CREATOR.createFromParcel(parcel), Stash.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LegacyAccount?> {
            // Returns an array of nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }


    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LegacyAccount> = LegacyAccountCreator()

        @JvmField
        public val DOMAIN_SUFFIXES: HashMap<String, String> = HashMap()

        init {
            DOMAIN_SUFFIXES.put("@vk.com", "vk")
            DOMAIN_SUFFIXES.put("@fb.com", "fb")
            DOMAIN_SUFFIXES.put("@tw.com", "tw")
            DOMAIN_SUFFIXES.put("@mr.com", "mr")
            DOMAIN_SUFFIXES.put("@gg.com", "gg")
            DOMAIN_SUFFIXES.put("@ok.com", "ok")
        }
    }
}
