/*
 * Builds RpcMethod.StashValueBatch by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object StashValueBatchBundleMapper : (Bundle) -> RpcMethod.StashValueBatch {
    override fun invoke(bundle: Bundle): RpcMethod.StashValueBatch = RpcMethod.StashValueBatch(bundle)
}
