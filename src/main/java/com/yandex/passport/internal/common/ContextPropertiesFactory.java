/*
 * Produces a ClientInfoProvider. Each get() call pulls a Context and a PassportProperties from its
 * two providers and hands them to a new instance in that order.
 */
package com.yandex.passport.internal.common;

import android.content.Context;

import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextPropertiesFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PassportProperties> propertiesProvider;

    public ContextPropertiesFactory(Provider<Context> contextProvider, Provider<PassportProperties> propertiesProvider) {
        this.contextProvider = contextProvider;
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Object get() {
        // Argument order matters here: the context comes first, then the properties.
        return new ClientInfoProvider(this.contextProvider.get(), this.propertiesProvider.get());
    }
}
