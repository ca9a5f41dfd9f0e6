/*
 * Wraps a user code String as an EntryValue keyed by UserCodeKey.
 */
package com.yandex.passport.internal.methods

internal class UserCodeCall(userCode: String) : EntryValue<String>(UserCodeKey, userCode)
