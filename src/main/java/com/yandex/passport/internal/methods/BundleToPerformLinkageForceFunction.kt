package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToPerformLinkageForceFunction : Function1<Bundle, Method.PerformLinkageForce> {
    override fun invoke(p1: Bundle): Method.PerformLinkageForce {
        return Method.PerformLinkageForce(p1)
    }
}
