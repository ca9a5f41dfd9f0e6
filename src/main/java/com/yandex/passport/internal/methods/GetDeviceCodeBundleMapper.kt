/*
 * Builds RpcMethod.GetDeviceCode by handing the whole incoming Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetDeviceCodeBundleMapper : (Bundle) -> RpcMethod.GetDeviceCode {
    override fun invoke(bundle: Bundle): RpcMethod.GetDeviceCode = RpcMethod.GetDeviceCode(bundle)
}
