/*
 * Builds RpcMethod.GetToken by decoding three values from one Bundle: the uid, the client
 * credentials and the payment auth arguments, each through its own key.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object GetTokenBundleMapper : (Bundle) -> RpcMethod.GetToken {
    override fun invoke(bundle: Bundle): RpcMethod.GetToken = RpcMethod.GetToken(
        uid = UidKey.decode(bundle),
        clientCredentials = ClientCredentialsKey.decode(bundle),
        paymentAuthArguments = PaymentAuthArgumentsKey.decode(bundle)
    )
}
