/*
 * Nullable string codec for the stash-value entry, used by StashValueValue.
 */
package com.yandex.passport.internal.methods

internal object StashValueKey : NullableStringKey("stash-value")
