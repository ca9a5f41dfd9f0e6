package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole bundle to RpcMethod.GetUidByNormalizedLogin, which reads its own fields.
 */
internal object GetUidByNormalizedLoginBundleMapper : (Bundle) -> RpcMethod.GetUidByNormalizedLogin {
    override fun invoke(p0: Bundle): RpcMethod.GetUidByNormalizedLogin = RpcMethod.GetUidByNormalizedLogin(p0)
}
