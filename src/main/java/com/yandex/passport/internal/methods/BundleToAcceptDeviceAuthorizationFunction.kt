package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole argument bundle unchanged to the method's constructor.
 */
internal object BundleToAcceptDeviceAuthorizationFunction : Function1<Bundle, Method.AcceptDeviceAuthorization> {
    override fun invoke(p1: Bundle): Method.AcceptDeviceAuthorization {
        return Method.AcceptDeviceAuthorization(p1)
    }
}
