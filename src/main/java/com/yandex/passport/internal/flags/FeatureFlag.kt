/*
 * Sealed base for typed flags: a lookup key, a fallback value and a type tag that resolvers may
 * branch on.
 */
package com.yandex.passport.internal.flags

sealed class FeatureFlag<T>(
    val key: String,
    val defaultValue: T,
    val type: FlagType
) {
    abstract fun parseValue(value: String?): T?

    enum class FlagType {
        BOOLEAN,
        INT,
        STRING,
        ENUM,
        JSON_ARRAY
    }
}
