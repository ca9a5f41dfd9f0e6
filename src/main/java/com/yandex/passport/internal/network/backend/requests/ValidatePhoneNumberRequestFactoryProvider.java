/*
 * Supplies ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory instances, each combining
 * a BackendConfigFactory and a CommonBackendQuery drawn from the injected providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidatePhoneNumberRequestFactoryProvider implements Factory<ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Stores both providers without invoking them, so nothing is created before get().
     */
    public ValidatePhoneNumberRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Builds a new factory on every call and caches nothing, so two calls give two distinct
     * objects even if the providers return the same dependencies.
     */
    @Override
    public ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory get() {
        return new ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
