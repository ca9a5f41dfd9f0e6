/*
 * Wraps a device identifier string so that two instances are equal and hash alike exactly when
 * their strings match.
 */
package com.yandex.passport.common.value

class DeviceId(val value: String) {
    override fun equals(other: Any?): Boolean = other is DeviceId
        && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "DeviceId(value=$value)"
}
