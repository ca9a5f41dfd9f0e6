/*
 * Wraps an optional extra string as an EntryValue encoded through ExtraKey; null is accepted.
 */
package com.yandex.passport.internal.methods

internal class ExtraValue : EntryValue<String?> {
    constructor(extra: String?) : super(ExtraKey, extra)
}
