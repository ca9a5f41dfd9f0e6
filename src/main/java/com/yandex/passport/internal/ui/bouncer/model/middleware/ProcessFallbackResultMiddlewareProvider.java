/*
 * Builds a ProcessFallbackResultMiddleware around a BouncerEventReporter that is resolved from its
 * provider only when get() is called. Each call therefore produces a new middleware, and the
 * reporter is not looked up until then.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessFallbackResultMiddlewareProvider implements Factory {

    public final Provider<BouncerEventReporter> bouncerEventReporterProvider;

    public ProcessFallbackResultMiddlewareProvider(Provider<BouncerEventReporter> bouncerEventReporterProvider) {
        this.bouncerEventReporterProvider = bouncerEventReporterProvider;
    }

    @Override
    public Object get() {
        return new ProcessFallbackResultMiddleware(this.bouncerEventReporterProvider.get());
    }
}
