package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class FacadeReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;
    public final p.a.a<ReportingFeature> featureFlagsProvider;

    public FacadeReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Creates a new DiagnosticReporter each time from the EventReporter and ReportingFeature,
     * fetched in that order.
     */
    @Override // p.a.a
    public Object get() {
        return new DiagnosticReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
