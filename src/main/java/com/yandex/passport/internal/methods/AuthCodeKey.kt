/*
 * Required bundle codec for an auth code, read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.AuthCode

internal object AuthCodeKey : SerializableKey<AuthCode>("auth-code", true)
