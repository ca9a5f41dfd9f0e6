package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Passes the whole bundle to RpcMethod.UpdatePersonProfile, which reads its own fields.
 */
internal object UpdatePersonProfileBundleMapper : (Bundle) -> RpcMethod.UpdatePersonProfile {
    override fun invoke(p0: Bundle): RpcMethod.UpdatePersonProfile = RpcMethod.UpdatePersonProfile(p0)
}
