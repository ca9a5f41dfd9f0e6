/*
 * Function1 adapter that rebuilds RpcMethod.SendAuthToTrack from a received bundle, handing the
 * whole bundle over.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToSendAuthToTrackFunction : Function1<Bundle, RpcMethod.SendAuthToTrack> {
    override fun invoke(bundle: Bundle): RpcMethod.SendAuthToTrack {
        return RpcMethod.SendAuthToTrack(bundle)
    }
}
