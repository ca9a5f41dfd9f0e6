/*
 * Maps each backend environment to an integer code, and maps that code back to one shared instance
 * through the companion's lookup. Writing to a Parcel stores only the code. Reading calls from(),
 * so an unknown code comes back as PRODUCTION. Because each code has exactly one instance,
 * comparing by identity works here, which is how isTeam tells the team environments apart.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment

/**
 * A passport backend environment, known by its integer code. Only the instances below exist, so
 * identity is equality.
 */
class Environment private constructor(
    val integer: Int,
    private val name: String,
) : PassportEnvironment, Parcelable {

    val integerValue: Int
        get() = integer

    /**
     * True only for TEAM_PRODUCTION (2) and TEAM_TESTING (4); since equals is not overridden, ==
     * compares identity.
     */
    val isTeam: Boolean
        get() = this == TEAM_PRODUCTION || this == TEAM_TESTING

    fun serialize(): String = integer.toString()

    override fun toString(): String = name

    /**
     * Since each code has a single instance, this agrees with identity equality; TESTING, for
     * example, hashes to 3.
     */
    override fun hashCode(): Int = integer

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(integer)
    }

    companion object {
        @JvmField
        val PRODUCTION = Environment(1, "PRODUCTION")

        @JvmField
        val TEAM_PRODUCTION = Environment(2, "TEAM_PRODUCTION")

        @JvmField
        val TESTING = Environment(3, "TESTING")

        @JvmField
        val TEAM_TESTING = Environment(4, "TEAM_TESTING")

        @JvmField
        val RC = Environment(5, "RC")

        @JvmField
        val FIRST = PRODUCTION

        @JvmField
        val SECOND = TEAM_PRODUCTION

        @JvmField
        val THIRD = TESTING

        @JvmField
        val FOURTH = TEAM_TESTING

        @JvmField
        val FIFTH = RC

        /**
         * Keyed by code, so 5 gives RC; the FIRST to FIFTH aliases add no entries.
         */
        @JvmField
        val environments: Map<Int, Environment> =
            listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC).associateBy { it.integer }

        /**
         * An unknown code yields PRODUCTION.
         */
        @JvmStatic
        fun from(integer: Int): Environment = environments[integer] ?: PRODUCTION

        @JvmStatic
        fun fromInteger(integer: Int): Environment = from(integer)

        /**
         * Any PassportEnvironment that is not an Environment maps to PRODUCTION.
         */
        @JvmStatic
        fun from(environment: PassportEnvironment): Environment =
            environment as? Environment ?: PRODUCTION

        @JvmField
        val CREATOR = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(parcel: Parcel): Environment = from(parcel.readInt())
            override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
        }
    }
}
