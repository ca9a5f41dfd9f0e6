package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class SessionReporterFactory implements n.b.d {
    public final p.a.a<ReportingFeature> featureFlagsProvider;
    public final p.a.a<EventReporter> reporterProvider;

    public SessionReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Builds a PushReporter. Despite the field order, EventReporter is passed first, matching the
     * constructor.
     */
    @Override // p.a.a
    public Object get() {
        return new PushReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
