/*
 * Builds RpcMethod.UpdateAvatar by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object UpdateAvatarBundleMapper : (Bundle) -> RpcMethod.UpdateAvatar {
    override fun invoke(bundle: Bundle): RpcMethod.UpdateAvatar = RpcMethod.UpdateAvatar(bundle)
}
