/*
 * Required bundle codec for a client token, read with the library's class loader.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.ClientToken

internal object ClientTokenKey : SerializableKey<ClientToken>("client-token", true)
