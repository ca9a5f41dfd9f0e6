/*
 * Wraps an auth code together with AuthCodeKey, its bundle codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.AuthCode

internal class AuthCodeValue(value: AuthCode) : EntryValue<AuthCode>(AuthCodeKey, value)
