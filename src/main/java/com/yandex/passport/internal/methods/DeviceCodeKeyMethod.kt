/*
 * String key named "device-code", the same string DeviceCodeMethod uses.
 */
package com.yandex.passport.internal.methods

internal object DeviceCodeKeyMethod : StringKey("device-code")
