/*
 * Turns two stored providers into a PushUnsubscribeRequest.RequestFactory each time get() is
 * called, reading the config factory provider before the common query provider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces PushUnsubscribeRequest.RequestFactory, the fourth input of
 * CoroutineRequestFactoryAlt2.
 */
public final class BackendParamsFactoryAlt implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public BackendParamsFactoryAlt(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so two calls yield two distinct RequestFactory instances.
        return new PushUnsubscribeRequest.RequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
