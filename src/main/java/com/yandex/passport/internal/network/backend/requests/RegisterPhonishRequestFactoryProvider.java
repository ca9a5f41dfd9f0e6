/*
 * Produces RegisterPhonishRequest.RequestFactory instances from a BackendConfigFactory and a
 * CommonBackendQuery obtained through the two injected providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPhonishRequestFactoryProvider implements Factory<RegisterPhonishRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Keeps the providers without calling them; lookups happen only inside get().
     */
    public RegisterPhonishRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Each call asks both providers again and returns a brand-new factory object; nothing is
     * memoized in this class.
     */
    @Override
    public RegisterPhonishRequest.RequestFactory get() {
        return new RegisterPhonishRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
