/*
 * Wraps a machine-readable login together with MachineReadableLoginKey, its codec.
 */
package com.yandex.passport.internal.methods

internal class MachineReadableLoginValue(value: String) : EntryValue<String>(MachineReadableLoginKey, value)
