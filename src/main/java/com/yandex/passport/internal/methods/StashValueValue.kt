/*
 * Wraps an optional stash string as an EntryValue encoded through StashValueKey.
 */
package com.yandex.passport.internal.methods

internal class StashValueValue : EntryValue<String?> {
    constructor(value: String?) : super(StashValueKey, value)
}
