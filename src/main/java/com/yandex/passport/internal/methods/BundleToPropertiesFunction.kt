/*
 * Function1 adapter that turns a received bundle into RpcMethod.TryAutoLogin.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object BundleToPropertiesFunction : Function1<Bundle, RpcMethod.TryAutoLogin> {
    override fun invoke(bundle: Bundle): RpcMethod.TryAutoLogin {
        // Unlike the other adapters, it decodes first and passes only the AutoLoginProperties, not
        // the bundle, to the method.
        val properties = AutoLoginPropertiesStrictKey.decode(bundle)
        return RpcMethod.TryAutoLogin(properties)
    }
}
