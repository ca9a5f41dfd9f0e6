/*
 * Declares suspending push subscription calls: a general subscribe, a per-account subscribe, and
 * unsubscribe.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.PassportAccount

interface PushSubscriptionService {
    suspend fun subscribe()

    suspend fun subscribeForAccount(account: PassportAccount)

    suspend fun unsubscribe()
}
