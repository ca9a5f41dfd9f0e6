/*
 * Wraps a master token string together with MasterTokenKey, its codec.
 */
package com.yandex.passport.internal.methods

internal class MasterTokenValue(value: String) : EntryValue<String>(MasterTokenKey, value)
