/*
 * Builds RpcMethod.GetAccountByUid from the uid that UidKey decodes from the Bundle.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetAccountByUidBundleMapper : (Bundle) -> RpcMethod.GetAccountByUid {
    override fun invoke(bundle: Bundle): RpcMethod.GetAccountByUid = RpcMethod.GetAccountByUid(
        uid = UidKey.decode(bundle)
    )
}
