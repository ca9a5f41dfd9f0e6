package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Counterpart of BackendRequestFactory that yields DisablePhonishRequest.RequestFactory from
 * the same two inputs.
 */
public final class BackendRequestFactoryAlt implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public BackendRequestFactoryAlt(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Each call returns a new params object typed as Object, so callers cast it to
     * DisablePhonishRequest.RequestFactory.
     */
    @Override
    public Object get() {
        return new DisablePhonishRequest.RequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
