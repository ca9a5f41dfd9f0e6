/*
 * Builds RpcMethod.GetCodeByUid by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetCodeByUidBundleMapper : (Bundle) -> RpcMethod.GetCodeByUid {
    override fun invoke(bundle: Bundle): RpcMethod.GetCodeByUid = RpcMethod.GetCodeByUid(bundle)
}
