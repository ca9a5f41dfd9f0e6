package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import n.b.d;
import p.a.a;

/**
 * Produces BackendRequest.BackendRequestParams, not a request, so no dispatchers, HTTP use case or
 * analytics logger are involved.
 */
public final class BackendRequestFactory implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<CommonBackendQuery> commonBackendQueryProvider;

    public BackendRequestFactory(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Builds a new params object on every call from the config factory and the common query.
     */
    @Override
    public Object get() {
        return new BackendRequest.BackendRequestParams(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
