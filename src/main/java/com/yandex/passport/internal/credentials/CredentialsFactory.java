/*
 * Dagger factory that wraps the PassportProperties provider and builds a new CredentialsProvider
 * from the resolved properties on every get call.
 */
package com.yandex.passport.internal.credentials;

import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CredentialsFactory implements Factory {
    public final Provider<PassportProperties> propertiesProvider;

    public CredentialsFactory(Provider<PassportProperties> propertiesProvider) {
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Object get() {
        return new CredentialsProvider(this.propertiesProvider.get());
    }
}
