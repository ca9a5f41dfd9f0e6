/*
 * Rebuilds an account identifier from a Parcel by reading the serialized environment before the
 * numeric value, so whatever writes it must use the same order.
 */
package com.yandex.passport.sloth.data

import android.os.Parcel
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.account.AccountType

class ParcelableUid(parcel: Parcel) : AccountType {

    override val accountEnvironment = parcel.readSerializable() as? AccountData
        ?: error("No data for ${AccountData::class.java}")

    override val value: Long = parcel.readLong()

    override fun toString() = value.toString()
}
