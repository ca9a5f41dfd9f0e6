package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;

public final class AutoLoginFactory implements n.b.d {
    public final p.a.a<PreferenceStorage> storageProvider;
    public final p.a.a<TokenProvider> tokensProvider;
    public final p.a.a<PassportProperties> propertiesProvider;

    public AutoLoginFactory(p.a.a<TokenProvider> tokensProvider, p.a.a<PreferenceStorage> storageProvider,
            p.a.a<PassportProperties> propertiesProvider) {
        this.tokensProvider = tokensProvider;
        this.storageProvider = storageProvider;
        this.propertiesProvider = propertiesProvider;
    }

    /**
     * Each call builds a new AutoLoginController from the three providers. The arguments go in the
     * order tokens, storage, properties, which differs from the field order.
     */
    @Override
    public Object get() {
        return new AutoLoginController(this.tokensProvider.get(), this.storageProvider.get(), this.propertiesProvider.get());
    }
}
