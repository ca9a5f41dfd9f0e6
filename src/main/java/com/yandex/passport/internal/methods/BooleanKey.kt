/*
 * Open Boolean bundle codec; subclasses only supply the entry name, and both directions use that
 * same key.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal open class BooleanKey(override val key: String) : BundleCodec<Boolean> {
    override fun encode(bundle: Bundle, value: Boolean) {
        bundle.putBoolean(key, value)
    }

    /**
     * Bundle.getBoolean yields false for an absent key, so a missing entry and a stored false look
     * the same.
     */
    override fun decode(bundle: Bundle): Boolean {
        return bundle.getBoolean(key)
    }
}
