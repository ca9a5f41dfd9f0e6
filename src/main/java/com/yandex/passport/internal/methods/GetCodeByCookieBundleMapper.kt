/*
 * Builds RpcMethod.GetCodeByCookie by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetCodeByCookieBundleMapper : (Bundle) -> RpcMethod.GetCodeByCookie {
    override fun invoke(bundle: Bundle): RpcMethod.GetCodeByCookie = RpcMethod.GetCodeByCookie(bundle)
}
