/*
 * Ignores the Bundle and always returns the RpcMethod.GetCurrentAccount object.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object EmptyBundleMapper : (Bundle) -> Any {
    override fun invoke(p1: Bundle): Any = RpcMethod.GetCurrentAccount
}
