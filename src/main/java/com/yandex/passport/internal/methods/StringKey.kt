/*
 * Open codec for a required String entry; subclasses give only the entry name.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal open class StringKey(override val key: String) : BundleCodec<String> {
    override fun encode(
        bundle: Bundle,
        value: String,
    ) {
        bundle.putString(key, value)
    }

    /**
     * A missing entry or a stored null throws IllegalStateException naming the key, so decode
     * never returns null; for example, decoding oauth-token from an empty bundle fails.
     */
    override fun decode(bundle: Bundle): String {
        return bundle.getString(key) ?: error("can't get required string $key")
    }
}
