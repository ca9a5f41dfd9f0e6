/*
 * Wraps a normalized display login as an EntryValue written under NormalizedDisplayLoginKey.
 */
package com.yandex.passport.internal.methods

internal class NormalizedDisplayLoginValue : EntryValue<String> {
    constructor(normalizedDisplayLogin: String) : super(NormalizedDisplayLoginKey, normalizedDisplayLogin)
}
