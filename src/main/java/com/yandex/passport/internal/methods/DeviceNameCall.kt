/*
 * Wraps a possibly null device name as an EntryValue under DeviceNameKeyMethod.
 */
package com.yandex.passport.internal.methods

internal class DeviceNameCall(deviceName: String?) : EntryValue<String?>(DeviceNameKeyMethod, deviceName)
