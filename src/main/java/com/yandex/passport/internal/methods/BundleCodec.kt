package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * A value written with encode under key must come back unchanged from decode.
 */
internal interface BundleCodec<T> {
    val key: String
    fun encode(bundle: Bundle, value: T)
    /**
     * A missing value must be handled by the implementation.
     */
    fun decode(bundle: Bundle): T
}
