/*
 * Boolean feature flag read from a raw string.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.FeatureFlag.FlagType

class BooleanFlag(key: String, defaultValue: Boolean) :
    FeatureFlag<Boolean>(key, defaultValue, FlagType.BOOLEAN) {
    override fun parseValue(value: String?): Boolean {
        // Only the exact strings "0" and "1" are recognised; "true", " 1" or null give
        // defaultValue.
        return when (value) {
            "0" -> false
            "1" -> true
            else -> defaultValue
        }
    }
}
