/*
 * Dagger factory that builds a GetMasterTokenByCodeRequest.RequestFactory from just two providers,
 * the backend config factory and the common backend query. Unlike the other request factories in
 * this package, it passes no credentials provider.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenApiFactory implements Factory {
    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;
    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public TokenApiFactory(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on each call and a new RequestFactory is returned.
        return new GetMasterTokenByCodeRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
