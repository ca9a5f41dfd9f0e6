/*
 * Builds an AutoLoginController from three injected providers. Each get() call pulls one
 * TokenProvider, one PreferenceStorage and one PassportProperties and passes them on in that
 * order.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AutoLoginFactory implements Factory {
    public final Provider<PreferenceStorage> storageProvider;
    public final Provider<TokenProvider> tokensProvider;
    public final Provider<PassportProperties> propertiesProvider;

    public AutoLoginFactory(Provider<TokenProvider> tokensProvider, Provider<PreferenceStorage> storageProvider,
            Provider<PassportProperties> propertiesProvider) {
        this.tokensProvider = tokensProvider;
        this.storageProvider = storageProvider;
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Object get() {
        // A new controller is built on each call. Its arguments go in tokens, storage, properties
        // order, which is not the order the fields are declared in.
        return new AutoLoginController(this.tokensProvider.get(), this.storageProvider.get(), this.propertiesProvider.get());
    }
}
