/*
 * Function1 adapter that rebuilds RpcMethod.AuthorizeByDeviceCode from a received bundle, giving
 * the whole bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToAuthorizeByDeviceCodeFunction : Function1<Bundle, RpcMethod.AuthorizeByDeviceCode> {
    override fun invoke(bundle: Bundle): RpcMethod.AuthorizeByDeviceCode {
        return RpcMethod.AuthorizeByDeviceCode(bundle)
    }
}
