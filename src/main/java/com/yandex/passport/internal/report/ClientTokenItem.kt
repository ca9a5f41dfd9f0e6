/*
 * Reports a client token as its masked form rather than the raw value.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.entities.ClientToken
import app.bradenix.network.maskString

class ClientTokenItem(clientToken: ClientToken?) : ReportParam {
    override val name = "client_token"
    /**
     * A null token and a token with a null value both end up as the literal "null".
     */
    override val value = clientToken?.value?.maskString() ?: "null"
}
