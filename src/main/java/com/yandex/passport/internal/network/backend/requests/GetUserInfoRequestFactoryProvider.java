/*
 * Produces GetUserInfoRequest.RequestFactory instances from a BackendConfigFactory and a
 * CommonBackendQuery, which come from the stored providers at get() time.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUserInfoRequestFactoryProvider implements Factory<GetUserInfoRequest.RequestFactory> {

    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * Stores the providers unchanged; construction triggers no lookups.
     */
    public GetUserInfoRequestFactoryProvider(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        super();
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * No caching happens here: each call asks both providers again and constructs a separate
     * RequestFactory.
     */
    @Override
    public GetUserInfoRequest.RequestFactory get() {
        return new GetUserInfoRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
