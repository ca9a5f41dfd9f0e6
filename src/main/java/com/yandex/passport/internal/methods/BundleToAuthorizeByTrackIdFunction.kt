/*
 * Function1 adapter that rebuilds RpcMethod.AuthorizeByTrackId from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToAuthorizeByTrackIdFunction : Function1<Bundle, RpcMethod.AuthorizeByTrackId> {
    override fun invoke(bundle: Bundle): RpcMethod.AuthorizeByTrackId {
        return RpcMethod.AuthorizeByTrackId(bundle)
    }
}
