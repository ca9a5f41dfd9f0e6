/*
 * Builds RpcMethod.AuthorizeByCode by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object AuthorizeByCodeBundleMapper : (Bundle) -> RpcMethod.AuthorizeByCode {
    override fun invoke(bundle: Bundle): RpcMethod.AuthorizeByCode = RpcMethod.AuthorizeByCode(bundle)
}
