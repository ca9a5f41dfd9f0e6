package com.yandex.passport.internal.common;

import android.content.Context;

import com.yandex.passport.internal.properties.PassportProperties;

public final class ContextPropertiesFactory implements n.b.d {
    public final p.a.a<Context> contextProvider;
    public final p.a.a<PassportProperties> propertiesProvider;

    public ContextPropertiesFactory(p.a.a<Context> contextProvider, p.a.a<PassportProperties> propertiesProvider) {
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
    }

    /**
     * Each call builds a new ClientInfoProvider, with the context first and then the properties,
     * following its constructor order.
     */
    @Override
    public Object get() {
        return new ClientInfoProvider(this.contextProvider.get(), this.propertiesProvider.get());
    }
}
