/*
 * Function1 adapter that rebuilds RpcMethod.GetChildCodeByUidParent from a received bundle,
 * passing the whole bundle straight to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToGetChildCodeByUidParentFunction : Function1<Bundle, RpcMethod.GetChildCodeByUidParent> {
    override fun invoke(bundle: Bundle): RpcMethod.GetChildCodeByUidParent {
        return RpcMethod.GetChildCodeByUidParent(bundle)
    }
}
