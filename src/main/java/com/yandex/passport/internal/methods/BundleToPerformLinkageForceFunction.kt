/*
 * Function1 adapter that rebuilds RpcMethod.PerformLinkageForce from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToPerformLinkageForceFunction : Function1<Bundle, RpcMethod.PerformLinkageForce> {
    override fun invoke(bundle: Bundle): RpcMethod.PerformLinkageForce {
        return RpcMethod.PerformLinkageForce(bundle)
    }
}
