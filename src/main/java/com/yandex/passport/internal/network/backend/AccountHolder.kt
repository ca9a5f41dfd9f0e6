package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.account.MasterToken

/**
 * Supplies a master token.
 */
interface AccountHolder {
    /**
     * The type is non-null, so implementations must always supply a token.
     */
    val masterToken: MasterToken
}
