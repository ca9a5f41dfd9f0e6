package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToIsAutoLoginDisabledFunction : Function1<Bundle, Method.IsAutoLoginDisabled> {
    override fun invoke(p1: Bundle): Method.IsAutoLoginDisabled {
        return Method.IsAutoLoginDisabled(p1)
    }
}
