package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Reads uid, client credentials and payment arguments, in that argument order.
 */
internal object GetTokenBundleMapper : (Bundle) -> RpcMethod.GetToken {
    override fun invoke(p0: Bundle): RpcMethod.GetToken = RpcMethod.GetToken(
        uid = UidKey.readValue(p0),
        clientCredentials = ClientCredentialsKey.readValue(p0),
        arguments = PaymentAuthArgumentsKey.readValue(p0)
    )
}
