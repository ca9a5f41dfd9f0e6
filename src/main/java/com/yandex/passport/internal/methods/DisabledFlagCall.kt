/*
 * Wraps a Boolean flag as an EntryValue keyed by AutoLoginDisabledKey.
 */
package com.yandex.passport.internal.methods

internal class DisabledFlagCall(value: Boolean) : EntryValue<Boolean>(AutoLoginDisabledKey, value)
