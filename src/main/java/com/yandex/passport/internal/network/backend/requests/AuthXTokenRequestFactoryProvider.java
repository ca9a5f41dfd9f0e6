/*
 * Builds AuthXTokenRequest.RequestFactory objects for dependency injection. Each time get() runs,
 * it pulls a BackendConfigFactory and a CommonBackendQuery from the two stored providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthXTokenRequestFactoryProvider implements Factory<AuthXTokenRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public AuthXTokenRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Each call resolves both providers at that moment and constructs a fresh RequestFactory. No
     * instance is cached here, so any sharing depends on how the providers are bound.
     */
    @Override
    public AuthXTokenRequest.RequestFactory get() {
        return new AuthXTokenRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
