/*
 * Builds a MetricsService from a Clock and the flag resolver chain. PushSubscriberFactory then
 * passes that service into each PushSubscriber it creates.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.flags.FlagResolverChain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriptionTimeDispatcherFactory implements Factory {

    public final Provider<Clock> clockProvider;
    public final Provider<FlagResolverChain> flagResolverChainProvider;

    public PushSubscriptionTimeDispatcherFactory(Provider<Clock> provider, Provider<FlagResolverChain> provider2) {
        this.clockProvider = provider;
        this.flagResolverChainProvider = provider2;
    }

    @Override
    public Object get() {
        // Both dependencies are resolved on each call, so time and flag sources come from whatever
        // the Providers return at that moment.
        return new MetricsService((Clock) this.clockProvider.get(), (FlagResolverChain) this.flagResolverChainProvider.get());
    }
}
