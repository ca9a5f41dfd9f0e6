/*
 * Declares storage operations for push subscriptions keyed by uid: listing all, lookup, insertion,
 * deletion by uid and an existence check.
 */
package com.yandex.passport.internal.dao

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.push.PushSubscription

interface PushSubscriptionDao {
    val all: List<PushSubscription>

    fun findByUid(uid: Uid): PushSubscription?

    fun insert(subscription: PushSubscription)
    fun delete(uid: Uid)
    fun exists(subscription: PushSubscription): Boolean
}
