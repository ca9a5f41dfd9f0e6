/*
 * Exercises AccountFilter in three ways. It checks how the Builder sets, copies and extends the
 * account-type flags. It checks that a parcel round trip keeps the environments, types and
 * partition set. It checks that a filter asking for the secondary partition rejects an account
 * whose user info names none. Robolectric provides Parcel and the Android classes the entities
 * use.
 */
package com.yandex.passport.internal.entities

import android.app.Application
import android.os.Parcel
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PartitionSet
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFilterTest {

    @Test
    fun builderTypesAreReplacedBySetAndExtendedByInclude() {
        val base = AccountFilter.Builder().setEnvironment(Environment.TESTING).build()
        // With no types set, the built filter's types are PORTAL and PDD.
        assertEquals(setOf(AccountType.PORTAL, AccountType.PDD), base.getAccountTypes())

        // from(base) carries the environment over, so TESTING survives. setAccountTypes then
        // replaces the type set rather than adding to it, so only PHONISH is left.
        val phonishOnly = AccountFilter.Builder().from(base).setAccountTypes(arrayOf(AccountType.PHONISH)).build()
        assertEquals(setOf(AccountType.PHONISH), phonishOnly.getAccountTypes())
        assertEquals(Environment.TESTING, phonishOnly.environment)

        val withSocial = AccountFilter.Builder().from(phonishOnly).includeAccountType(AccountType.SOCIAL).build()
        assertTrue(withSocial.socialEnabled)
        // containsAny holds because PHONISH is in the set. includesAny fails because neither LITE
        // nor PORTAL is in it.
        assertTrue(withSocial.containsAny(AccountType.LITE, AccountType.PHONISH))
        assertFalse(withSocial.includesAny(AccountType.LITE, AccountType.PORTAL))
        // The builder copies the flags, so the first filter is left as it was.
        assertEquals(setOf(AccountType.PHONISH), phonishOnly.getAccountTypes())
    }

    @Test
    fun parcelKeepsEnvironmentsTypesAndPartitions() {
        // The first filter sets a secondary environment, a LITE-only type set and the SECONDARY
        // partition set. The second uses only builder defaults, so both a filled and a default
        // filter must survive the round trip.
        val filters = listOf(
            AccountFilter(Environment.TESTING, Environment.TEAM_TESTING, com.yandex.passport.common.bitflag.EnumFlagHolder(listOf(AccountType.LITE)), PartitionSet.SECONDARY),
            AccountFilter.Builder().build(),
        )
        for (filter in filters) {
            val parcel = Parcel.obtain()
            filter.writeToParcel(parcel, 0)
            // The parcel must be rewound to position 0 before reading. Otherwise createFromParcel
            // would start at the end of the written data.
            parcel.setDataPosition(0)
            val read = AccountFilter.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            assertEquals(filter.primaryEnvironment, read.primaryEnvironment)
            assertEquals(filter.secondaryEnvironment, read.secondaryEnvironment)
            assertEquals(filter.getAccountTypes(), read.getAccountTypes())
            // Partition sets are compared as lists, so their order is checked as well.
            assertEquals(filter.partitionSet.toList(), read.partitionSet.toList())
        }
    }

    @Test
    fun anAccountWhoseUserInfoNamesNoPartitionIsNotInTheSecondaryPartition() {
        // The JSON gives uid, display name, alias type and avatar but no partitions, so the
        // account's user info names no partition.
        val info = UserInfo.deserialize("""{"uid":7401,"display_name":"Ada","primary_alias_type":1,"avatar_url":"a"}""", null, 0L)
        val account = AuthAccount("Ada", Uid.create(Environment.PRODUCTION, 7401), MasterToken("t"), info, Stash(emptyMap()))
        val secondary = AccountFilter.Builder().apply { partitionSet = PartitionSet.SECONDARY }.build()
        // matches is false here: a filter restricted to SECONDARY does not accept an account with
        // no partition.
        assertFalse(secondary.matches(account))
    }
}
