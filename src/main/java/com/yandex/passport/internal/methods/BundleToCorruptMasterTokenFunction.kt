package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToCorruptMasterTokenFunction : Function1<Bundle, Method.CorruptMasterToken> {
    override fun invoke(p1: Bundle): Method.CorruptMasterToken {
        return Method.CorruptMasterToken(p1)
    }
}
