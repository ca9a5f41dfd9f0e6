package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * A value written with writeValue under key must come back unchanged from readValue.
 */
internal interface BundleCodec<T : Any> {
    val key: String
    fun writeValue(bundle: Bundle, value: T)
    /**
     * Returns non-null T; a missing value must be handled by the implementation.
     */
    fun readValue(bundle: Bundle): T
}
