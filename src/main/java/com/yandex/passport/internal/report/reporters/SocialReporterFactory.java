package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class SocialReporterFactory implements n.b.d {
    public final p.a.a<ReportingFeature> featureFlagsProvider;
    public final p.a.a<EventReporter> reporterProvider;

    public SocialReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Builds an ExperimentReporter. Fields are declared feature first, but the constructor and
     * this call both put EventReporter first.
     */
    @Override // p.a.a
    public Object get() {
        return new ExperimentReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
