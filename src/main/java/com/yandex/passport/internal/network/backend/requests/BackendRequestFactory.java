/*
 * Produces SuggestedLanguageRequest.SuggestedLanguageRequestFactory from a backend config factory
 * and the common backend query. Both are obtained lazily through providers held in final fields.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackendRequestFactory implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public BackendRequestFactory(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        // Unlike its siblings, the product type is named SuggestedLanguageRequestFactory rather
        // than RequestFactory, and each call constructs a new one.
        return new SuggestedLanguageRequest.SuggestedLanguageRequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
