package com.yandex.passport.internal.methods

import android.os.Bundle
import android.os.Parcelable

/**
 * Required parcelable codec: decode fails when the entry is missing. With [strict] the bundle is
 * read with this library's class loader, so its own parcelables unmarshal.
 */
@Suppress("DEPRECATION")
internal open class SerializableKey<T : Parcelable>(override val key: String, private val strict: Boolean) : BundleCodec<T> {
    override fun encode(bundle: Bundle, value: T) {
        bundle.putParcelable(key, value)
    }

    override fun decode(bundle: Bundle): T {
        if (strict) {
            bundle.classLoader = SerializableKey::class.java.classLoader
        }
        return bundle.getParcelable(key) ?: error("can't get required parcelable $key")
    }
}
