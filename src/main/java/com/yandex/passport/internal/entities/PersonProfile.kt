/*
 * Holds optional name, birthday, gender and display-name fields and moves them through an Android
 * Parcel. writeToParcel and CREATOR must read and write the fields in the same order. Gender is
 * written as a presence flag followed by its enum name, so a null gender survives the round trip.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Gender
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An entity that represents information about user's name and birthday.
 */
data class PersonProfile(
        val displayName: String?,
        val firstName: String?,
        val lastName: String?,
        val birthday: String?,
        val gender: Gender?,
        val displayNames: List<String>?
) : Parcelable {

    /**
     * An all-null profile.
     */
    constructor() : this(null, null, null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(displayName)
        writeString(firstName)
        writeString(lastName)
        writeString(birthday)
        // Flag 0 marks a null gender and no name follows. Flag 1 is followed by the enum name,
        // which createFromParcel passes to Gender.valueOf only after it reads a non-zero flag.
        if (gender == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(gender.name)
        }
        // A null list is written as length -1, which createStringArrayList reads back as null, so
        // null and empty lists stay distinct.
        writeStringList(displayNames)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonProfile> {
            // The fields are read in exactly the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = PersonProfile(
                    displayName = parcel.readString(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    birthday = parcel.readString(),
                    gender = if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                    displayNames = parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<PersonProfile?> = arrayOfNulls(size)
        }

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
