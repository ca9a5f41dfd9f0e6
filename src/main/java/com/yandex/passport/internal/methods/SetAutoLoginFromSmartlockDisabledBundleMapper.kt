/*
 * Turns an incoming Bundle into RpcMethod.SetAutoLoginFromSmartlockDisabled. AutoLoginDisabledKey
 * is the same key that DisabledFlagCall writes its Boolean under, so that call's value is what
 * arrives here.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Reads only AutoLoginDisabledKey from the bundle into isDisabled.
 */
internal object SetAutoLoginFromSmartlockDisabledBundleMapper : (Bundle) -> RpcMethod.SetAutoLoginFromSmartlockDisabled {
    override fun invoke(bundle: Bundle): RpcMethod.SetAutoLoginFromSmartlockDisabled = RpcMethod.SetAutoLoginFromSmartlockDisabled(
        isDisabled = AutoLoginDisabledKey.decode(bundle)
    )
}
