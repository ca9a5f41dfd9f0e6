/*
 * Provides SendAuthToTrackRequest.RequestFactory instances built from a BackendConfigFactory and a
 * CommonBackendQuery, both taken from injected providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendAuthToTrackRequestFactory implements Factory<SendAuthToTrackRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Only stores the providers, so constructing this class looks up nothing.
     */
    public SendAuthToTrackRequestFactory(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Makes a separate RequestFactory each time, resolving both providers at the moment of the
     * call.
     */
    @Override
    public SendAuthToTrackRequest.RequestFactory get() {
        return new SendAuthToTrackRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
