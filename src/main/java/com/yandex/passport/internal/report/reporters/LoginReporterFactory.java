package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class LoginReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;
    public final p.a.a<ReportingFeature> featureFlagsProvider;

    public LoginReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Builds a new LoginReporter on every call, resolving the EventReporter and then the
     * ReportingFeature at that moment.
     */
    @Override // p.a.a
    public Object get() {
        return new LoginReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
