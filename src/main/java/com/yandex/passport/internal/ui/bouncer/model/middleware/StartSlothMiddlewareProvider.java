package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies;

/**
 * Shares the SlothFeature dependency type with SlothPropertiesMiddlewareProvider and
 * BouncerEventReporter with ProcessFallbackResultMiddlewareProvider.
 */
public final class StartSlothMiddlewareProvider implements n.b.d {

    public final p.a.a<SlothFeature> slothFeatureProvider;

    public final p.a.a<SlothDependencies> slothDependenciesProvider;

    public final p.a.a<BouncerEventReporter> bouncerEventReporterProvider;

    public StartSlothMiddlewareProvider(p.a.a<SlothFeature> slothFeatureProvider, p.a.a<SlothDependencies> slothDependenciesProvider, p.a.a<BouncerEventReporter> bouncerEventReporterProvider) {
        this.slothFeatureProvider = slothFeatureProvider;
        this.slothDependenciesProvider = slothDependenciesProvider;
        this.bouncerEventReporterProvider = bouncerEventReporterProvider;
    }

    /**
     * All three are resolved on each call and passed positionally: feature, sloth dependencies,
     * event reporter.
     */
    @Override
    public Object get() {
        return new StartSlothMiddleware(this.slothFeatureProvider.get(), this.slothDependenciesProvider.get(), this.bouncerEventReporterProvider.get());
    }
}
