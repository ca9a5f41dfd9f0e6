/*
 * Carries test-only settings as a Parcelable: writeToParcel stores the flag as an int, then the
 * nullable test id, and CREATOR reads them back in that same order.
 */
package com.yandex.passport.common.properties

import android.os.Parcel
import android.os.Parcelable

class TestProperties(
    val ignoreBackToNativeFallback: Boolean = false,
    val testId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0 and read back as readInt() != 0, so any nonzero int means
        // true.
        parcel.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
        parcel.writeString(testId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestProperties> {
        override fun createFromParcel(parcel: Parcel): TestProperties {
            // Reads must follow the write order: the int first, then the string.
            return TestProperties(
                ignoreBackToNativeFallback = parcel.readInt() != 0,
                testId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TestProperties?> {
            return arrayOfNulls(size)
        }
    }
}
