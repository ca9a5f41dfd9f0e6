package com.yandex.passport.internal.credentials;

import com.yandex.passport.internal.properties.PassportProperties;

/**
 * Each get() returns a new CredentialsProvider built from the current PassportProperties.
 */
public final class CredentialsFactory implements n.b.d {
    public final p.a.a<PassportProperties> propertiesProvider;

    public CredentialsFactory(p.a.a<PassportProperties> propertiesProvider) {
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Object get() {
        return new CredentialsProvider(this.propertiesProvider.get());
    }
}
