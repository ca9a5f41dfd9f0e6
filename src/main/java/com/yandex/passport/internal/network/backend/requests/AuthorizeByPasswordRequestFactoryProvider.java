/*
 * Supplies AuthorizeByPasswordRequest.RequestFactory instances, combining a BackendConfigFactory
 * and a CommonBackendQuery obtained from its providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizeByPasswordRequestFactoryProvider implements Factory<AuthorizeByPasswordRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Only keeps the providers, so constructing this provider triggers no lookups; nothing is
     * resolved until get() is invoked.
     */
    public AuthorizeByPasswordRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Every call builds a separate RequestFactory from freshly requested dependencies.
     */
    @Override
    public AuthorizeByPasswordRequest.RequestFactory get() {
        return new AuthorizeByPasswordRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
