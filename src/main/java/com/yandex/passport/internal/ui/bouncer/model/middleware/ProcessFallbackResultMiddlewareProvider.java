package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter;

public final class ProcessFallbackResultMiddlewareProvider implements n.b.d {

    public final p.a.a<BouncerEventReporter> bouncerEventReporterProvider;

    public ProcessFallbackResultMiddlewareProvider(p.a.a<BouncerEventReporter> bouncerEventReporterProvider) {
        this.bouncerEventReporterProvider = bouncerEventReporterProvider;
    }

    /**
     * BouncerEventReporter is resolved per call; StartSlothMiddlewareProvider depends on the same
     * reporter type.
     */
    @Override
    public Object get() {
        return new ProcessFallbackResultMiddleware(this.bouncerEventReporterProvider.get());
    }
}
