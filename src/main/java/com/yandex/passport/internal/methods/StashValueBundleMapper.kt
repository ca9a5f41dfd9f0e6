/*
 * Builds RpcMethod.StashValue by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object StashValueBundleMapper : (Bundle) -> RpcMethod.StashValue {
    override fun invoke(bundle: Bundle): RpcMethod.StashValue = RpcMethod.StashValue(bundle)
}
