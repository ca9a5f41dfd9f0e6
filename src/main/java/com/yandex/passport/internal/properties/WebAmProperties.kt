package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Capabilities

/**
 * Web AM settings of a login: [forceWebAm] opens the web flow even where it is restricted.
 */
data class WebAmProperties(
    val forceWebAm: Boolean,
) : Capabilities, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (forceWebAm) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebAmProperties> = object : Parcelable.Creator<WebAmProperties> {
            override fun createFromParcel(parcel: Parcel): WebAmProperties = WebAmProperties(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<WebAmProperties?> = arrayOfNulls(size)
        }
    }
}

/**
 * The name phone binding gives [WebAmProperties].
 */
typealias ExtraProperties = WebAmProperties
