package com.yandex.passport.sloth.data

import android.os.Parcel
import com.yandex.passport.common.account.AccountType
import kotlinx.parcelize.Parceler

/**
 * Writes an [AccountType] as its environment (serializable) and value, the layout [ParcelableUid]
 * reads back.
 */
object AccountTypeParceler : Parceler<AccountType> {

    override fun create(parcel: Parcel): AccountType = ParcelableUid(parcel)

    override fun AccountType.write(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(accountEnvironment)
        parcel.writeLong(value)
    }
}
