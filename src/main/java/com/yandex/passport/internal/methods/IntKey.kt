/*
 * Open Int bundle codec; subclasses supply only the entry name, shared by encode and decode.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal open class IntKey(override val key: String) : BundleCodec<Int> {
    override fun encode(bundle: Bundle, value: Int) {
        bundle.putInt(key, value)
    }

    /**
     * Bundle.getInt yields 0 for an absent key, so a missing entry reads the same as a stored
     * zero.
     */
    override fun decode(bundle: Bundle): Int {
        return bundle.getInt(key)
    }
}
