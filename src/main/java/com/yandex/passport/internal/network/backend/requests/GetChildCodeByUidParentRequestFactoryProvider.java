/*
 * Creates GetChildCodeByUidParentRequest.RequestFactory objects by combining a
 * BackendConfigFactory and a CommonBackendQuery, both drawn from providers when get() runs.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChildCodeByUidParentRequestFactoryProvider implements Factory<GetChildCodeByUidParentRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Keeps references to the two providers only; resolving them is deferred to get().
     */
    public GetChildCodeByUidParentRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Returns a fresh factory on each invocation, so separate callers do not share one unless a
     * caller caches it.
     */
    @Override
    public GetChildCodeByUidParentRequest.RequestFactory get() {
        return new GetChildCodeByUidParentRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
