/*
 * Adapter usable as a (Bundle) -> RpcMethod.AcceptAuthInTrack function; it hands the whole
 * incoming bundle to that constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToAcceptAuthInTrackFunction : Function1<Bundle, RpcMethod.AcceptAuthInTrack> {
    override fun invoke(bundle: Bundle): RpcMethod.AcceptAuthInTrack {
        return RpcMethod.AcceptAuthInTrack(bundle)
    }
}
