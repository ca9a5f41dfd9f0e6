/*
 * Parcels a CommonUrl as its url string alone, so create reads back the one string that write
 * puts.
 */
package com.yandex.passport.sloth.data

import android.os.Parcel
import com.yandex.passport.common.url.CommonUrl
import kotlinx.parcelize.Parceler

/**
 * Writes a [CommonUrl] as its url string.
 */
object CommonUrlParceler : Parceler<CommonUrl> {

    /**
     * Reads the string that write puts; a null string here throws.
     */
    override fun create(parcel: Parcel): CommonUrl = CommonUrl(parcel.readString()!!)

    override fun CommonUrl.write(parcel: Parcel, flags: Int) {
        parcel.writeString(urlString)
    }
}
