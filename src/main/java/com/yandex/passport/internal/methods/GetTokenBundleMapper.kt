package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Reads uid, client credentials and payment arguments, in that argument order.
 */
internal object GetTokenBundleMapper : (Bundle) -> RpcMethod.GetToken {
    override fun invoke(p0: Bundle): RpcMethod.GetToken = RpcMethod.GetToken(
        uid = UidKey.decode(p0),
        clientCredentials = ClientCredentialsKey.decode(p0),
        paymentAuthArguments = PaymentAuthArgumentsKey.decode(p0)
    )
}
