/*
 * Typed DeviceCode key named "device-code", passing true to TypedKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.DeviceCode

internal object DeviceCodeMethod : TypedKey<DeviceCode>("device-code", true)
