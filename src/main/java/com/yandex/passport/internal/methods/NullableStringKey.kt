package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Optional string codec: an absent key or a stored null decodes as null.
 */
internal open class NullableStringKey(override val key: String) : BundleCodec<String?> {
    override fun encode(bundle: Bundle, value: String?) {
        bundle.putString(key, value)
    }

    override fun decode(bundle: Bundle): String? = bundle.getString(key)
}
