/*
 * Open codec that stores a nested Bundle under a fixed entry name and requires it on the way back.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal open class BundleKey(override val key: String) : BundleCodec<Bundle> {
    override fun encode(
        bundle: Bundle,
        value: Bundle,
    ) {
        bundle.putBundle(key, value)
    }

    override fun decode(bundle: Bundle): Bundle {
        // An absent entry, or one holding null, throws IllegalStateException naming the key
        // instead of returning null.
        return bundle.getBundle(key) ?: error("can't get required bundle $key")
    }
}
