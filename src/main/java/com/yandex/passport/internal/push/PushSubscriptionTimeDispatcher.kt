package com.yandex.passport.internal.push

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.flags.FlagResolverChain

/**
 * Decides, by the [clock] and the flags, when push subscriptions are renewed.
 */
internal open class PushSubscriptionTimeDispatcher(
    private val clock: Clock,
    private val flagRepository: FlagResolverChain,
)
