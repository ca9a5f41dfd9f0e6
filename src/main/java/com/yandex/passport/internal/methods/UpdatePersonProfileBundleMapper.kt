/*
 * Builds RpcMethod.UpdatePersonProfile by handing the whole incoming Bundle to its constructor
 * unchanged.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object UpdatePersonProfileBundleMapper : (Bundle) -> RpcMethod.UpdatePersonProfile {
    override fun invoke(bundle: Bundle): RpcMethod.UpdatePersonProfile = RpcMethod.UpdatePersonProfile(bundle)
}
