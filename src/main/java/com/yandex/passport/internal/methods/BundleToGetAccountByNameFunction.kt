/*
 * Function1 adapter that rebuilds RpcMethod.GetAccountByName from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToGetAccountByNameFunction : Function1<Bundle, RpcMethod.GetAccountByName> {
    override fun invoke(bundle: Bundle): RpcMethod.GetAccountByName {
        return RpcMethod.GetAccountByName(bundle)
    }
}
