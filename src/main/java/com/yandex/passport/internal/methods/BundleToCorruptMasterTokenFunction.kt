/*
 * Function1 adapter that rebuilds RpcMethod.CorruptMasterToken from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToCorruptMasterTokenFunction : Function1<Bundle, RpcMethod.CorruptMasterToken> {
    override fun invoke(bundle: Bundle): RpcMethod.CorruptMasterToken {
        return RpcMethod.CorruptMasterToken(bundle)
    }
}
