package com.yandex.passport.api

/**
 * Enum to describe user gender.
 */
public enum class Gender(
    public vararg val variants: String,
) {
    /**
     * Male gender.
     */
    MALE("male", "m", "1"),

    /**
     * Female gender.
     */
    FEMALE("female", "f", "2"),

    /**
     * gender is not set or unknown.
     */
    UNKNOWN("unknown", "u", "0");

    /**
     * Returns the first variant, so MALE prints as "male".
     */
    override fun toString(): String = variants[0]

    public companion object
}
