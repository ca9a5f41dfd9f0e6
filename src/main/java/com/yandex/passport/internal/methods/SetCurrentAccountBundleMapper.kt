/*
 * Builds RpcMethod.SetCurrentAccount by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object SetCurrentAccountBundleMapper : (Bundle) -> RpcMethod.SetCurrentAccount {
    override fun invoke(bundle: Bundle): RpcMethod.SetCurrentAccount = RpcMethod.SetCurrentAccount(bundle)
}
