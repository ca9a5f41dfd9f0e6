package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Builds a new GetMasterTokenByCookieRequest.RequestFactory on every get() call. The
 * CredentialsProvider goes third, after the config factory and the common query, to match that
 * constructor.
 */
public final class AuthApiFactory implements n.b.d {
    public final p.a.a<BackendConfigFactory> backendConfigFactoryProvider;
    public final p.a.a<CommonBackendQuery> commonBackendQueryProvider;
    public final p.a.a<CredentialsProvider> credentialsProviderProvider;

    public AuthApiFactory(p.a.a<BackendConfigFactory> backendConfigFactoryProvider, p.a.a<CommonBackendQuery> commonBackendQueryProvider, p.a.a<CredentialsProvider> credentialsProviderProvider) {
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
        this.credentialsProviderProvider = credentialsProviderProvider;
    }

    @Override
    public Object get() {
        return new GetMasterTokenByCookieRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get(), this.credentialsProviderProvider.get());
    }
}
