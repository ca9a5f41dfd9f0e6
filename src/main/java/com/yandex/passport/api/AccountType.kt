/*
 * Enumerates account kinds as bit flags and converts numeric alias types into them.
 */
package com.yandex.passport.api

import com.yandex.passport.common.bitflag.BitFlag

public enum class AccountType : BitFlag {

    PORTAL,

    LITE,

    SOCIAL,

    PDD,

    PHONISH,

    MAILISH,

    MUSIC_PHONISH,

    CHILDISH;

    /**
     * The bit value is the constant's ordinal, so PHONISH is 4, and reordering or inserting
     * constants shifts every later value.
     */
    override val bitValue: Int = ordinal

    public companion object {
        /**
         * Alias types 1 and 24 both map to PORTAL, and 10 gives MUSIC_PHONISH only when isMusic is
         * true. Any other number throws IllegalStateException through error.
         */
        public fun fromAliasType(aliasType: Int, isMusic: Boolean): AccountType = when (aliasType) {
            1 -> PORTAL
            5 -> LITE
            6 -> SOCIAL
            7 -> PDD
            10 -> if (isMusic) MUSIC_PHONISH else PHONISH
            12 -> MAILISH
            24 -> PORTAL
            else -> error("unsupported alias type $aliasType")
        }
    }
}
