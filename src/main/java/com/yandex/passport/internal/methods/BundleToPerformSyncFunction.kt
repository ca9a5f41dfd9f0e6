/*
 * Function1 adapter that rebuilds RpcMethod.PerformSync from a received bundle, handing the whole
 * bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToPerformSyncFunction : Function1<Bundle, RpcMethod.PerformSync> {
    override fun invoke(bundle: Bundle): RpcMethod.PerformSync {
        return RpcMethod.PerformSync(bundle)
    }
}
