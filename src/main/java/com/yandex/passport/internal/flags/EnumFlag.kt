/*
 * Enum-valued feature flag whose raw value is an ordinal index into values.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.FeatureFlag.FlagType

class EnumFlag<T : Enum<T>>(
    key: String,
    defaultValue: T,
    val values: Array<T>
) : FeatureFlag<T>(key, defaultValue, FlagType.ENUM) {
    override fun parseValue(value: String?): T {
        return value?.toIntOrNull()?.let {
            // With three constants, "2" picks values[2], while "3", "-1" or "a" give defaultValue.
            if (it < 0 || it >= values.size) defaultValue else values[it]
        } ?: defaultValue
    }
}
