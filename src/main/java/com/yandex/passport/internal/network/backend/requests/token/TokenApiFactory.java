package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Builds a new GetMasterTokenByCodeRequest.RequestFactory on every get() call. It takes only the
 * config factory and the common query, with no CredentialsProvider.
 */
public final class TokenApiFactory implements n.b.d {
    public final p.a.a<BackendConfigFactory> backendConfigFactoryProvider;
    public final p.a.a<CommonBackendQuery> commonBackendQueryProvider;

    public TokenApiFactory(p.a.a<BackendConfigFactory> backendConfigFactoryProvider, p.a.a<CommonBackendQuery> commonBackendQueryProvider) {
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        return new GetMasterTokenByCodeRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
