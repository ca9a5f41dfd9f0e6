/*
 * Maps an incoming bundle to RpcMethod.Echo by handing the whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToEchoFunction : Function1<Bundle, RpcMethod.Echo> {
    override fun invoke(bundle: Bundle): RpcMethod.Echo {
        return RpcMethod.Echo(bundle)
    }
}
