/*
 * Builds RpcMethod.GetUidByNormalizedLogin by handing the whole incoming Bundle to its constructor
 * unchanged.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetUidByNormalizedLoginBundleMapper : (Bundle) -> RpcMethod.GetUidByNormalizedLogin {
    override fun invoke(bundle: Bundle): RpcMethod.GetUidByNormalizedLogin = RpcMethod.GetUidByNormalizedLogin(bundle)
}
