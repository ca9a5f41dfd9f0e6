/*
 * Factory that gives ShowLoginMiddleware its SlothFeature and PassportProperties. Despite the
 * Provider suffix, it has the same shape as the other factories here: it stores providers and
 * builds a middleware in get().
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShowLoginMiddlewareProvider implements Factory {

    public final Provider<SlothFeature> slothFeatureProvider;

    public final Provider<PassportProperties> passportPropertiesProvider;

    /**
     * Only stores the providers. Neither one is called until get(), so failures appear there.
     */
    public ShowLoginMiddlewareProvider(Provider<SlothFeature> slothFeatureProvider, Provider<PassportProperties> passportPropertiesProvider) {
        this.slothFeatureProvider = slothFeatureProvider;
        this.passportPropertiesProvider = passportPropertiesProvider;
    }

    /**
     * Resolves SlothFeature and PassportProperties on each call, in that order, matching the
     * ShowLoginMiddleware parameters; no result is cached here.
     */
    @Override
    public Object get() {
        return new ShowLoginMiddleware(this.slothFeatureProvider.get(), this.passportPropertiesProvider.get());
    }
}
