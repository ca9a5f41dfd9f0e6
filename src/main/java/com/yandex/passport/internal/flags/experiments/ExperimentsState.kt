package com.yandex.passport.internal.flags.experiments

import android.os.Parcel
import android.os.Parcelable

class ExperimentsState(
    val metricaData: Map<String, String>,
    val isNewDesignOnExp: Boolean,
    val isNewLogoOnExp: Boolean
) : Parcelable {

    val newDesignOnExp: Boolean
        get() = isNewDesignOnExp

    /** [metricaData] under the name the state's string form reads it by. */
    val experiments: Map<String, String>
        get() = metricaData

    /**
     * What the sign-in screens read from the experiments frozen for their flow: whether the
     * registration steps hide their options menu, and whether the password screen's progress
     * experiment is on. No experiment of this state turns them on.
     */
    @JvmField
    val isFrozen: Boolean = false

    @JvmField
    val hideOptionsMenu: Boolean = isFrozen

    val progressEnabled: Boolean
        get() = false

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly: count, key/value pairs, then both
     * flags as ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(metricaData.size)
        for ((key, value) in metricaData) {
            out.writeString(key)
            out.writeString(value)
        }
        out.writeInt(if (isNewDesignOnExp) 1 else 0)
        out.writeInt(if (isNewLogoOnExp) 1 else 0)
    }

    class ExperimentsStateCreator : Parcelable.Creator<ExperimentsState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExperimentsState {
            val size = parcel.readInt()
            // LinkedHashMap keeps entry order across the round trip.
            val data = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                data[parcel.readString()] = parcel.readString()
            }
            // Any non-zero int reads as true, matching the 1/0 written above.
            val newDesignEnabled = parcel.readInt() != 0
            val newLogoEnabled = parcel.readInt() != 0
            return ExperimentsState(data as Map<String, String>, newDesignEnabled, newLogoEnabled)
        }

        override fun newArray(size: Int): Array<ExperimentsState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcelable requires a static CREATOR field; JvmField makes it one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExperimentsState> = ExperimentsStateCreator()

        @JvmField
        val defaultLanguages: List<String> = listOf("ru")
    }
}
