/*
 * Identifies an account by an environment plus a positive Long and converts it to and from a
 * "code:value" string, an Android Bundle or Parcel, and kotlinx serialization through
 * UidSerializer. Every factory ends in the primary constructor, whose init check rejects zero or
 * negative values. fromString turns bad input into null, while the other factories throw.
 * fromValue picks the environment from numeric ranges of the value itself. Equality and hashing
 * both use environment and value, so the two stay consistent.
 */
package com.yandex.passport.internal.entities

import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.internal.Environment
import kotlinx.serialization.Serializable

@Serializable(with = UidSerializer::class)
class Uid(
    override val environment: Environment,
    override val value: Long
) : com.yandex.passport.api.Uid, AccountType, Parcelable {

    init {
        // This throws IllegalArgumentException on every path, including values read from a Parcel
        // or decoded by UidSerializer.
        require(value > 0) { "uid value must be a positive number" }
    }

    override val accountEnvironment: AccountData
        get() = when (environment) {
            Environment.PRODUCTION -> AccountData.PRODUCTION
            Environment.TESTING -> AccountData.TESTING
            Environment.RC -> AccountData.RC
            Environment.TEAM_PRODUCTION -> AccountData.TEAM_PRODUCTION
            Environment.TEAM_TESTING -> AccountData.TEAM_TESTING
            else -> error("Unknown env: $environment")
        }

    /**
     * For an environment whose integerValue is 1 and a value of 42 this gives "1:42", which
     * fromString parses back.
     */
    val identifier: String
        get() = "${environment.integerValue}:$value"

    /** [identifier], as the tokens table stores it. */
    fun serialize(): String = identifier

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uid) return false
        if (environment != other.environment) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeded with the same two fields that equals compares, so equal Uids hash equally.
        var result = environment.integerValue
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Uid(environment=$environment, value=$value)"
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Stored under BUNDLE_KEY, the key that fromBundle reads.
        bundle.putParcelable(BUNDLE_KEY, this)
        return bundle
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in CREATOR.createFromParcel.
        parcel.writeParcelable(environment, flags)
        parcel.writeLong(value)
    }

    companion object {
        const val BUNDLE_KEY = "passport-uid"

        private const val TEAM_TESTING_BASE = 1100000000000000L
        private const val TEAM_PRODUCTION_BASE = 1120000000000000L

        fun fromString(identifier: String): Uid? {
            val colonPos = identifier.indexOf(':')
            // This returns null when there is no colon (-1), an empty environment part (0) or
            // nothing after the colon, e.g. ":5" or "1:".
            if (colonPos < 1 || colonPos == identifier.length - 1) {
                return null
            }
            val envCode = identifier.substring(0, colonPos)
            // Only the first colon splits, so "1:2:3" yields "2:3", which fails toLong and returns
            // null.
            val uidValue = identifier.substring(colonPos + 1)
            val longUidValue = try {
                uidValue.toLong()
            } catch (e: NumberFormatException) {
                return null
            }
            // Rejecting non-positive values here keeps the constructor's require from throwing on
            // this path.
            if (longUidValue <= 0) {
                return null
            }
            val env = try {
                val envCodeInt = envCode.toInt()
                // Don't throw if unknown environment - fallback to PRODUCTION.
                if (Environment.environments.containsKey(envCodeInt)) {
                    Environment.environments.getValue(envCodeInt)
                } else {
                    Environment.PRODUCTION
                }
            } catch (e: NumberFormatException) {
                // A non-numeric code also falls back, e.g. "abc:7" becomes PRODUCTION with value
                // 7.
                Environment.PRODUCTION
            }
            return create(env, longUidValue)
        }

        fun fromValue(value: Long): Uid {
            // Each band spans 10^13 values: 1120000000000005 gives TEAM_PRODUCTION, while
            // 1115000000000000 lies between the bands and gives PRODUCTION.
            val environment = if (value in TEAM_TESTING_BASE until TEAM_TESTING_BASE + 10_000_000_000_000L) {
                Environment.TEAM_TESTING
            } else if (value in TEAM_PRODUCTION_BASE until TEAM_PRODUCTION_BASE + 10_000_000_000_000L) {
                Environment.TEAM_PRODUCTION
            } else {
                Environment.PRODUCTION
            }
            return create(environment, value)
        }

        fun create(environment: Environment, value: Long): Uid {
            return Uid(environment, value)
        }

        fun from(value: Long): Uid = fromValue(value)

        fun from(environment: Environment, value: Long): Uid = create(environment, value)

        fun from(passportUid: com.yandex.passport.api.Uid): Uid = fromPassportUid(passportUid)

        fun fromPassportUid(passportUid: com.yandex.passport.api.Uid): Uid {
            // The API environment is converted through Environment.from, and the value is still
            // checked by init.
            return Uid(Environment.from(passportUid.environment), passportUid.value)
        }

        fun fromBundle(bundle: Bundle): Uid? {
            // This returns null when the bundle has no entry under BUNDLE_KEY.
            return bundle.getParcelable(BUNDLE_KEY)
        }

        fun requireFromBundle(bundle: Bundle): Uid {
            // Use this instead of fromBundle when a missing Uid must fail with
            // ParcelFormatException.
            return fromBundle(bundle)
                ?: throw ParcelFormatException(
                    "Invalid parcelable " + Uid::class.java.simpleName + " in the bundle"
                )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Uid> = object : Parcelable.Creator<Uid> {
            override fun createFromParcel(parcel: Parcel): Uid {
                return Uid(
                    parcel.readParcelable(Uid::class.java.classLoader)!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Uid?> = arrayOfNulls(size)
        }
    }
}
