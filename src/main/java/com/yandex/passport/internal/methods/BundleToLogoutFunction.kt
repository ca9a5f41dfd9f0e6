/*
 * Maps an incoming bundle to RpcMethod.Logout by handing the whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToLogoutFunction : Function1<Bundle, RpcMethod.Logout> {
    override fun invoke(bundle: Bundle): RpcMethod.Logout {
        return RpcMethod.Logout(bundle)
    }
}
