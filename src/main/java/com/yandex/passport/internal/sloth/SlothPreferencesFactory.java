/*
 * Dagger factory that builds WebAmEulaSupport from an Android Context and the PassportProperties.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothPreferencesFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PassportProperties> propertiesProvider;

    public SlothPreferencesFactory(Provider<Context> aVar, Provider<PassportProperties> aVar2) {
        this.contextProvider = aVar;
        this.propertiesProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The context goes first and the properties second. Each call resolves both providers and
        // returns a new WebAmEulaSupport.
        return new WebAmEulaSupport(this.contextProvider.get(), this.propertiesProvider.get());
    }
}
