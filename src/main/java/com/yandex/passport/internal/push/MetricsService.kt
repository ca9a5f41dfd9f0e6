package com.yandex.passport.internal.push

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.flags.FlagResolverChain

/**
 * The [PushSubscriptionTimeDispatcher] under the name the push factories give it.
 */
internal class MetricsService(clock: Clock, flagRepository: FlagResolverChain) :
    PushSubscriptionTimeDispatcher(clock, flagRepository)
