/*
 * Produces GetChallengeRequest.RequestFactory instances from a BackendConfigFactory and a
 * CommonBackendQuery, which it fetches from the injected providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChallengeRequestFactoryProvider implements Factory<GetChallengeRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public GetChallengeRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Constructs a new RequestFactory on every call, passing the dependencies in constructor
     * order.
     */
    @Override
    public GetChallengeRequest.RequestFactory get() {
        return new GetChallengeRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
