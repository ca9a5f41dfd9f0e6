/*
 * Wraps a raw string with value equality: equals and hashCode use only rawValue, so instances with
 * the same string act as the same map key.
 */
package com.yandex.passport.api

public class AdditionalAction public constructor(
    public val rawValue: String,
) {

    override fun toString(): String {
        return "AdditionalActionRequest(rawValue=$rawValue)"
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is AdditionalAction && rawValue == other.rawValue
    }
}
