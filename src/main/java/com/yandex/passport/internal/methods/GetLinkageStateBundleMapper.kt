/*
 * Builds RpcMethod.GetLinkageState by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetLinkageStateBundleMapper : (Bundle) -> RpcMethod.GetLinkageState {
    override fun invoke(bundle: Bundle): RpcMethod.GetLinkageState = RpcMethod.GetLinkageState(bundle)
}
