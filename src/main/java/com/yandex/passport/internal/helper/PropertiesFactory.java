package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.properties.PassportProperties;

/**
 * Builds a LocaleContextHelper from PassportProperties, one new instance per get() call.
 */
public final class PropertiesFactory implements n.b.d {
    public final p.a.a<PassportProperties> propertiesProvider;

    public PropertiesFactory(p.a.a<PassportProperties> propertiesProvider) {
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Object get() {
        return new LocaleContextHelper(this.propertiesProvider.get());
    }
}
