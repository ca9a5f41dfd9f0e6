/*
 * Wraps a device code String as an EntryValue keyed by DeviceCodeKeyMethod.
 */
package com.yandex.passport.internal.methods

internal class DeviceCodeCall(deviceCode: String) : EntryValue<String>(DeviceCodeKeyMethod, deviceCode)
