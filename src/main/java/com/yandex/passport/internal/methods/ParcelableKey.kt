package com.yandex.passport.internal.methods

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.util.LibraryClassLoader

/**
 * Suppresses the warning from the untyped Bundle.getParcelable overload used in decode.
 */
@Suppress("DEPRECATION")
internal open class ParcelableKey<T : Parcelable>(override val key: String, private val useLibraryClassLoader: Boolean = false) : BundleCodec<T?> {
    override fun encode(bundle: Bundle, value: T?) {
        // A null value is not written, so decode later sees no key and returns null.
        if (value != null) {
            bundle.putParcelable(key, value)
        }
    }

    // Returns null when the key is absent, but fails when it is present with a null value.
    override fun decode(bundle: Bundle): T? {
        if (useLibraryClassLoader) {
            // The class loader must be set before reading, or the parcelable unmarshals with the
            // bundle's default loader.
            bundle.classLoader = LibraryClassLoader.get()
        }
        return if (bundle.containsKey(key)) {
            bundle.getParcelable(key) ?: error("can't get required parcelable $key")
        } else null
    }
}
