/*
 * Integer flag; a raw value that is null or not a base-10 Int, such as "4.5" or "99999999999",
 * gives defaultValue.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.FeatureFlag.FlagType

class IntFlag(key: String, defaultValue: Int) :
    FeatureFlag<Int>(key, defaultValue, FlagType.INT) {
    override fun parseValue(value: String?): Int {
        return value?.toIntOrNull() ?: defaultValue
    }
}
