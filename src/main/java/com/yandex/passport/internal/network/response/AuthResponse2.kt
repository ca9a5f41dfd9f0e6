package com.yandex.passport.internal.network.response

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo

/**
 * A successful authorization: the account's master token and user info, the client token when the
 * backend issued one, and what payment authorization needs when it is required.
 */
data class AuthResponse2(
    val masterToken: MasterToken,
    val userInfo: UserInfo,
    val clientToken: ClientToken?,
    val paymentAuthArguments: PaymentAuthArguments?,
) {
    /**
     * The name DomikLoginHelper reads [paymentAuthArguments] under: it hands it on to
     * DomikArguments.create as the payment authorization arguments.
     */
    val uid: PaymentAuthArguments? get() = paymentAuthArguments
}
