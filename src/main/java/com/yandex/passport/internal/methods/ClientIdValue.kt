/*
 * Wraps a client id string together with ClientIdKey, its codec.
 */
package com.yandex.passport.internal.methods

internal class ClientIdValue(value: String) : EntryValue<String>(ClientIdKey, value)
