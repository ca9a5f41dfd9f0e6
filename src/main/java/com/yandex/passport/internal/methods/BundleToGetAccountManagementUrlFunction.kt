/*
 * Function1 adapter that rebuilds RpcMethod.GetAccountManagementUrl from a received bundle,
 * passing the whole bundle straight to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToGetAccountManagementUrlFunction : Function1<Bundle, RpcMethod.GetAccountManagementUrl> {
    override fun invoke(bundle: Bundle): RpcMethod.GetAccountManagementUrl {
        return RpcMethod.GetAccountManagementUrl(bundle)
    }
}
