/*
 * Event paths under master_token for a token that was dropped and for one that was revoked.
 */
package com.yandex.passport.internal.report

internal object MasterTokenReport : EventPath(path = "master_token") {

    object TokenDropped : EventPath(MasterTokenReport, "token_dropped")
    object TokenRevoked : EventPath(MasterTokenReport, "token_revoked")
}
