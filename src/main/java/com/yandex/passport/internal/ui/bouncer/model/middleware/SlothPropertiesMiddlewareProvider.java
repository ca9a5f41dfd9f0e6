package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.properties.PassportProperties;

public final class SlothPropertiesMiddlewareProvider implements n.b.d {

    public final p.a.a<SlothFeature> slothFeatureProvider;

    public final p.a.a<PassportProperties> passportPropertiesProvider;

    public SlothPropertiesMiddlewareProvider(p.a.a<SlothFeature> slothFeatureProvider, p.a.a<PassportProperties> passportPropertiesProvider) {
        this.slothFeatureProvider = slothFeatureProvider;
        this.passportPropertiesProvider = passportPropertiesProvider;
    }

    /**
     * Resolves SlothFeature and PassportProperties on each call, in that order, matching the
     * SlothPropertiesMiddleware parameters; no result is cached here.
     */
    @Override
    public Object get() {
        return new SlothPropertiesMiddleware(this.slothFeatureProvider.get(), this.passportPropertiesProvider.get());
    }
}
