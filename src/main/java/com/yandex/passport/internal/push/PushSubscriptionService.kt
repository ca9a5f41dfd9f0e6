package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.MasterAccount

/**
 * All members suspend and must be called from a coroutine.
 */
interface PushSubscriptionService {
    suspend fun subscribe()

    suspend fun subscribeForAccount(account: MasterAccount)

    suspend fun unsubscribe()
}
