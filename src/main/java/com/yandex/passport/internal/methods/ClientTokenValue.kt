/*
 * Wraps a client token together with ClientTokenKey, its bundle codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.ClientToken

internal class ClientTokenValue(value: ClientToken) : EntryValue<ClientToken>(ClientTokenKey, value)
