package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.account.MasterToken

/**
 * Supplies a master token.
 */
interface AccountHolder {
    /**
     * The return type is non-null, so implementations must always supply a token.
     */
    fun getAccount(): MasterToken
}
