package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * What the backend asks for when a token needs payment authorization: the page to open, the
 * context id to send back with the next token request, and the apps that may handle it natively.
 */
data class PaymentAuthArguments(
    val url: String,
    val contextId: String,
    val packageNames: List<String>,
) : Parcelable {

    /** [contextId] under the name the Java token code reads. */
    @JvmField
    val paymentAuthContextId: String = contextId

    override fun describeContents(): Int = 0

    /**
     * Order must mirror CREATOR: url, contextId, then packageNames.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(contextId)
        parcel.writeStringList(packageNames)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAuthArguments> {
            override fun createFromParcel(parcel: Parcel) = PaymentAuthArguments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentAuthArguments>(size)
        }
    }
}
