package com.yandex.passport.internal.core.accounts

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.AccountsSnapshot

/**
 * Reads the accounts the SDK keeps, afresh on every call.
 */
interface AccountsManager {

    @Throws(AccountsRetrievalException::class)
    fun retrieve(): AccountsSnapshot
}
