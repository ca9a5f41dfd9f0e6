/*
 * Wraps a non-null string as an EntryValue encoded under FromValueKey.
 */
package com.yandex.passport.internal.methods

internal class FromValueValue : EntryValue<String> {
    constructor(fromValue: String) : super(FromValueKey, fromValue)
}
