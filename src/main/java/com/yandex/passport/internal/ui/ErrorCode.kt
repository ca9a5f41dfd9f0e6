package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * An error a screen shows: the backend's or a local code and the exception behind it, if any.
 */
open class ErrorCode @JvmOverloads constructor(
    @JvmField val errorCode: String,
    @JvmField val exception: Throwable? = null,
) : Parcelable {

    /** [errorCode] under the name the screens read it by. */
    @JvmField
    val code: String = errorCode

    /** [exception] under the name the sign-in view models log it by. */
    @JvmField
    val throwable: Throwable? = exception

    /** [errorCode] under the name the error log reads it by. */
    @JvmField
    val name: String = errorCode

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeSerializable(exception)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErrorCode> {
        override fun createFromParcel(parcel: Parcel): ErrorCode =
            ErrorCode(parcel.readString()!!, parcel.readSerializable() as Throwable?)

        override fun newArray(size: Int): Array<ErrorCode?> = arrayOfNulls(size)
    }
}
