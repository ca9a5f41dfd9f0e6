package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The [ErrorCode] that the sign-in screens pass as an event and keep in their arguments.
 */
class EventError @JvmOverloads constructor(
    errorCode: String,
    exception: Throwable? = null,
) : ErrorCode(errorCode, exception) {

    companion object CREATOR : Parcelable.Creator<EventError> {
        override fun createFromParcel(parcel: Parcel): EventError =
            EventError(parcel.readString()!!, parcel.readSerializable() as Throwable?)

        override fun newArray(size: Int): Array<EventError?> = arrayOfNulls(size)
    }
}
