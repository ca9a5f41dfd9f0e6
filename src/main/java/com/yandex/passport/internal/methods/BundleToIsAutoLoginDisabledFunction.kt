/*
 * Function1 adapter that rebuilds RpcMethod.IsAutoLoginDisabled from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToIsAutoLoginDisabledFunction : Function1<Bundle, RpcMethod.IsAutoLoginDisabled> {
    override fun invoke(bundle: Bundle): RpcMethod.IsAutoLoginDisabled {
        return RpcMethod.IsAutoLoginDisabled(bundle)
    }
}
