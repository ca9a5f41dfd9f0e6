/*
 * Produces SmsCodeSendingRequest.RequestFactory instances by fetching a BackendConfigFactory and a
 * CommonBackendQuery from the injected providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsCodeSendingRequestFactoryProvider implements Factory<SmsCodeSendingRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * The constructor only saves the providers; lookups are deferred to get().
     */
    public SmsCodeSendingRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Each call builds a new factory from freshly resolved dependencies, so callers that need one
     * shared factory must keep the returned object.
     */
    @Override
    public SmsCodeSendingRequest.RequestFactory get() {
        return new SmsCodeSendingRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
