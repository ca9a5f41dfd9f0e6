/*
 * Function1 adapter that rebuilds RpcMethod.OverrideExperiments from a received bundle, giving the
 * whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToOverrideExperimentsFunction : Function1<Bundle, RpcMethod.OverrideExperiments> {
    override fun invoke(bundle: Bundle): RpcMethod.OverrideExperiments {
        return RpcMethod.OverrideExperiments(bundle)
    }
}
