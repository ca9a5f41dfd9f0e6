package com.yandex.passport.internal.dao

/**
 * The [PushDao] under the name the component binds: the subscriptions of accounts to GCM pushes.
 */
interface GcmSubscriptionsDao : PushDao
