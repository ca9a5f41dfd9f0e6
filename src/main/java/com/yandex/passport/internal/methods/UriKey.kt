/*
 * Nullable string codec for the uri entry.
 */
package com.yandex.passport.internal.methods

internal object UriKey : NullableStringKey("uri")
