/*
 * Function1 adapter that rebuilds RpcMethod.SetAutoLoginDisabled from a received bundle, giving
 * the whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToSetAutoLoginDisabledFunction : Function1<Bundle, RpcMethod.SetAutoLoginDisabled> {
    override fun invoke(bundle: Bundle): RpcMethod.SetAutoLoginDisabled {
        return RpcMethod.SetAutoLoginDisabled(bundle)
    }
}
