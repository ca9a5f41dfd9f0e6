/*
 * Turns an incoming bundle into RpcMethod.AcceptDeviceAuthorization by passing the whole bundle to
 * its constructor, for callers expecting a Function1.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToAcceptDeviceAuthorizationFunction : Function1<Bundle, RpcMethod.AcceptDeviceAuthorization> {
    override fun invoke(bundle: Bundle): RpcMethod.AcceptDeviceAuthorization {
        return RpcMethod.AcceptDeviceAuthorization(bundle)
    }
}
