package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class ActionReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;
    public final p.a.a<ReportingFeature> featureFlagsProvider;

    public ActionReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Creates a new ActionReporter per call from an EventReporter and the ReportingFeature, both
     * fetched at call time.
     */
    @Override // p.a.a
    public Object get() {
        return new ActionReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
