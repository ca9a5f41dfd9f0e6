/*
 * Builds RpcMethod.GetPersonProfile by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetPersonProfileBundleMapper : (Bundle) -> RpcMethod.GetPersonProfile {
    override fun invoke(bundle: Bundle): RpcMethod.GetPersonProfile = RpcMethod.GetPersonProfile(bundle)
}
