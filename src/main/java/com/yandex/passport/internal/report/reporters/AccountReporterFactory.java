package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class AccountReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;
    public final p.a.a<ReportingFeature> featureFlagsProvider;

    public AccountReporterFactory(p.a.a<EventReporter> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * A fresh AccountReporter per call. The EventReporter and ReportingFeature are looked up only
     * when this runs.
     */
    @Override // p.a.a
    public Object get() {
        return new AccountReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
