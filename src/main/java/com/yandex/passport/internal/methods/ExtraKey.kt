/*
 * Nullable string codec for the extra entry, the key ExtraValue writes through.
 */
package com.yandex.passport.internal.methods

internal object ExtraKey : NullableStringKey("extra")
