/*
 * Supplies PushSubscribeRequest.RequestFactory objects to the dependency graph. It holds two
 * providers, and on each get() it pulls one value from each and passes them to the RequestFactory
 * constructor in field order: config first, query second.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the name, this builds PushSubscribeRequest.RequestFactory, the type
 * CoroutineRequestFactoryAlt takes for its paramsProvider.
 */
public final class BackendConfigFactoryAlt implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public BackendConfigFactoryAlt(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, so the result reflects whatever they hand out
        // at that moment.
        return new PushSubscribeRequest.RequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
