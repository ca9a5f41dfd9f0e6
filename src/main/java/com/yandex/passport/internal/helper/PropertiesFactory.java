/*
 * Dagger factory that wraps the passport properties provider and builds a new LocaleContextHelper
 * from its current value each time get() is called.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropertiesFactory implements Factory {
    public final Provider<PassportProperties> propertiesProvider;

    public PropertiesFactory(Provider<PassportProperties> propertiesProvider) {
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Object get() {
        return new LocaleContextHelper(this.propertiesProvider.get());
    }
}
