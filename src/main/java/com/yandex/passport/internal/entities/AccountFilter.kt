/*
 * Decides which accounts a login flow may offer and applies that test to account lists. The data
 * class keeps two environments, a type holder and a partition set; matches() requires all three to
 * agree, and filter() keeps the accounts that pass. Builder's build() wraps the raw type bits in a
 * new holder, so later changes to the builder do not reach a filter already built. The parcel code
 * writes and reads the four fields in one fixed order, using -1 for a missing secondary
 * environment.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PartitionSet
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount

/**
 * Which accounts a login flow may show or pick: those of [primaryEnvironment] or
 * [secondaryEnvironment], of one of the account types in [type], in a partition of [partitionSet].
 */
data class AccountFilter(
    @JvmField
    val primaryEnvironment: Environment,
    val secondaryEnvironment: Environment?,
    val type: EnumFlagHolder<AccountType>,
    val partitionSet: PartitionSet,
) : com.yandex.passport.api.AccountFilter, Parcelable {

    /**
     * The primary environment, under the name most callers read.
     */
    @JvmField
    val environment: Environment = primaryEnvironment

    /**
     * This is the same Int that writeToParcel stores, and the parcel reader wraps it in a new
     * EnumFlagHolder.
     */
    val accountTypeFlags: Int
        get() = type.value

    /**
     * Each read builds a fresh LinkedHashSet in AccountType.values() order. The JvmName avoids a
     * JVM signature clash with the getAccountTypes function below, so Java sees this property as
     * accountTypeSet().
     */
    @get:JvmName("accountTypeSet")
    val accountTypes: Set<AccountType>
        get() = AccountType.values().filterTo(LinkedHashSet()) { it in type }

    fun getAccountTypes(): Set<AccountType> = accountTypes

    /**
     * True only when SOCIAL is among the included types.
     */
    val socialEnabled: Boolean
        get() = includes(AccountType.SOCIAL)

    fun includes(accountType: AccountType): Boolean = accountType in type

    fun supports(accountType: AccountType): Boolean = includes(accountType)

    /**
     * Returns false for an empty argument list, because any over no elements is false.
     */
    fun includesAny(vararg accountTypes: AccountType): Boolean = accountTypes.any { includes(it) }

    fun containsAny(vararg accountTypes: AccountType): Boolean = includesAny(*accountTypes)

    /**
     * Whether the account lies in one of the environments, is of an included type and shares a
     * partition with [partitionSet].
     */
    fun matches(account: PassportAccount): Boolean {
        // Each test short-circuits: the type and partition checks run only for accounts in one of
        // the two environments.
        val environment = account.uid.environment
        return (environment == primaryEnvironment || environment == secondaryEnvironment) &&
            includes(account.accountFilter) &&
            account.userInfo.overlaps(partitionSet)
    }

    /**
     * The matching accounts, in their order.
     */
    fun filter(accounts: List<PassportAccount>): List<PassportAccount> = accounts.filter { matches(it) }

    fun filterAccounts(accounts: List<PassportAccount>): List<PassportAccount> = filter(accounts)

    override fun describeContents(): Int = 0

    /**
     * The fields are written in the order createFromParcel reads them: primary, secondary or
     * NO_ENVIRONMENT, type bits, then partitions. Changing one side without the other misreads
     * every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(primaryEnvironment.integer)
        parcel.writeInt(secondaryEnvironment?.integer ?: NO_ENVIRONMENT)
        parcel.writeInt(type.value)
        Partitions(partitionSet.toList()).writeToParcel(parcel, flags)
    }

    /**
     * Starts from the primary environment and the portal and PDD account types, in the primary
     * partition.
     */
    class Builder {
        var environment: Environment = Environment.PRODUCTION
        var secondaryEnvironment: Environment? = null
        /**
         * The holder is a val: setAccountTypes and include change it in place and never replace
         * it, and build() copies its value.
         */
        val accountTypes: EnumFlagHolder<AccountType> =
            EnumFlagHolder(listOf(AccountType.PORTAL, AccountType.PDD))
        var partitionSet: PartitionSet = PartitionSet.PRIMARY

        /**
         * Goes through setAccountTypes, which first clears the defaults. For example, a filter
         * holding only SOCIAL yields a builder with only SOCIAL set, and PORTAL and PDD cleared.
         */
        fun from(filter: AccountFilter): Builder = apply {
            environment = filter.primaryEnvironment
            secondaryEnvironment = filter.secondaryEnvironment
            setAccountTypes(filter.accountTypes.toTypedArray())
            partitionSet = filter.partitionSet
        }

        fun setEnvironment(environment: PassportEnvironment): Builder = apply {
            this.environment = Environment.from(environment)
        }

        fun setPrimaryEnvironment(environment: PassportEnvironment): Builder = setEnvironment(environment)

        fun setSecondaryEnvironment(environment: PassportEnvironment?): Builder = apply {
            secondaryEnvironment = environment?.let { Environment.from(it) }
        }

        /**
         * Only the given types are included afterwards.
         */
        fun setAccountTypes(types: Array<AccountType>): Builder = apply {
            // Walks every AccountType and sets or clears it, so an empty array leaves no type
            // included, PORTAL and PDD among them.
            AccountType.values().forEach { accountTypes.set(it, it in types) }
        }

        /**
         * Adds one type without clearing others. For example, a fresh builder after
         * include(SOCIAL) holds PORTAL, PDD and SOCIAL.
         */
        fun include(accountType: AccountType): Builder = apply { accountTypes.set(accountType, true) }

        fun addAccountType(accountType: AccountType): Builder = include(accountType)

        fun includeAccountType(accountType: AccountType): Builder = include(accountType)

        fun build(): AccountFilter =
            AccountFilter(environment, secondaryEnvironment, EnumFlagHolder(accountTypes.value), partitionSet)
    }

    companion object {
        private const val NO_ENVIRONMENT = -1

        @JvmField
        val CREATOR: Parcelable.Creator<AccountFilter> = object : Parcelable.Creator<AccountFilter> {
            override fun createFromParcel(parcel: Parcel): AccountFilter {
                val primary = Environment.from(parcel.readInt())
                // Turns the NO_ENVIRONMENT marker (-1) back into a null secondary environment; any
                // other number goes to Environment.from.
                val secondary = parcel.readInt().takeIf { it != NO_ENVIRONMENT }?.let { Environment.from(it) }
                val flags = parcel.readInt()
                // The partitions are read last, matching the order in which writeToParcel wrote
                // them.
                val partitions = Partitions.CREATOR.createFromParcel(parcel)
                return AccountFilter(primary, secondary, EnumFlagHolder(flags), partitions)
            }

            override fun newArray(size: Int): Array<AccountFilter?> = arrayOfNulls(size)
        }
    }
}

/**
 * The name some callers give [AccountFilter].
 */
typealias Filter = AccountFilter
