/*
 * Builds RpcMethod.AuthorizeByCookie by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object AuthorizeByCookieBundleMapper : (Bundle) -> RpcMethod.AuthorizeByCookie {
    override fun invoke(bundle: Bundle): RpcMethod.AuthorizeByCookie = RpcMethod.AuthorizeByCookie(bundle)
}
