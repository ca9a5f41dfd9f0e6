package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class AuthReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;
    public final p.a.a<ReportingFeature> featureFlagsProvider;

    public AuthReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Each call yields a separate AuthReporter, with the EventReporter passed before the
     * ReportingFeature as its constructor expects.
     */
    @Override // p.a.a
    public Object get() {
        return new AuthReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
