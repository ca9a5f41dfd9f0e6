/*
 * Constructs a StartSlothMiddleware from three dependencies: a SlothFeature, SlothDependencies and
 * a BouncerEventReporter. The constructor only stores their providers. get() resolves them in that
 * order and passes them straight through, so every call returns a new middleware.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Shares the SlothFeature dependency type with ShowLoginMiddlewareProvider and
 * BouncerEventReporter with ProcessFallbackResultMiddlewareProvider.
 */
public final class StartSlothMiddlewareProvider implements Factory {

    public final Provider<SlothFeature> slothFeatureProvider;

    public final Provider<SlothDependencies> slothDependenciesProvider;

    public final Provider<BouncerEventReporter> bouncerEventReporterProvider;

    public StartSlothMiddlewareProvider(Provider<SlothFeature> slothFeatureProvider, Provider<SlothDependencies> slothDependenciesProvider, Provider<BouncerEventReporter> bouncerEventReporterProvider) {
        this.slothFeatureProvider = slothFeatureProvider;
        this.slothDependenciesProvider = slothDependenciesProvider;
        this.bouncerEventReporterProvider = bouncerEventReporterProvider;
    }

    @Override
    public Object get() {
        // No dependency is cached between calls; each get() asks all three providers again, so any
        // sharing of instances depends entirely on the providers' scopes.
        return new StartSlothMiddleware(this.slothFeatureProvider.get(), this.slothDependenciesProvider.get(), this.bouncerEventReporterProvider.get());
    }
}
