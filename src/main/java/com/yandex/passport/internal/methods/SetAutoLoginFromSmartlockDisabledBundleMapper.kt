package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Reads only AutoLoginDisabledKey from the bundle into autoLoginFromSmartlockDisabled.
 */
internal object SetAutoLoginFromSmartlockDisabledBundleMapper : (Bundle) -> RpcMethod.SetAutoLoginFromSmartlockDisabled {
    override fun invoke(p0: Bundle): RpcMethod.SetAutoLoginFromSmartlockDisabled = RpcMethod.SetAutoLoginFromSmartlockDisabled(
        autoLoginFromSmartlockDisabled = AutoLoginDisabledKey.readValue(p0)
    )
}
