package com.yandex.passport.internal.dao

import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid

/**
 * Keyed by both uid and client id, so one uid can hold a token per client.
 */
interface ClientTokenDao {
    /**
     * The operator form allows dao[uid, clientId] lookups.
     */
    operator fun get(uid: Uid, clientId: String): ClientToken?
    fun save(uid: Uid, clientToken: ClientToken)

    /** [get] under the name the client token use case calls. */
    fun getClientToken(uid: Uid, clientId: String): ClientToken? = get(uid, clientId)

    /** [save] under the name the client token use case calls. */
    fun storeClientToken(uid: Uid, clientToken: ClientToken) = save(uid, clientToken)
}
