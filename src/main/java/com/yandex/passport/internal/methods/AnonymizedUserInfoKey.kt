/*
 * Required bundle codec for a JWT token, read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.JwtToken

internal object AnonymizedUserInfoKey : SerializableKey<JwtToken>("jwt-token", true)
