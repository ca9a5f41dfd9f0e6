/*
 * Function1 adapter that rebuilds RpcMethod.GetLinkageCandidate from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToGetLinkageCandidateFunction : Function1<Bundle, RpcMethod.GetLinkageCandidate> {
    override fun invoke(bundle: Bundle): RpcMethod.GetLinkageCandidate {
        return RpcMethod.GetLinkageCandidate(bundle)
    }
}
