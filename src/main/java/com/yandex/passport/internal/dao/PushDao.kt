package com.yandex.passport.internal.dao

/**
 * The push subscriptions as the push subscriber and the push manager keep them.
 */
interface PushDao : PushSubscriptionDao
