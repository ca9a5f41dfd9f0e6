package com.yandex.passport.internal.report;

import com.yandex.passport.internal.features.ReportingFeature;

public final class ReportHandlerFactory implements n.b.d {
    public final p.a.a<ReportingFeature> featureFlagsProvider;
    public final p.a.a<ReportSink> reportEnvironmentProvider;
    public final p.a.a<ReportContext> reportConfigProvider;

    public ReportHandlerFactory(p.a.a<ReportSink> aVar, p.a.a<ReportContext> aVar2, p.a.a<ReportingFeature> aVar3) {
        this.reportEnvironmentProvider = aVar;
        this.reportConfigProvider = aVar2;
        this.featureFlagsProvider = aVar3;
    }

    /**
     * The EventReporter constructor takes sink, context, feature in that order. Field declaration
     * order differs, so arguments must follow the constructor.
     */
    @Override // p.a.a
    public Object get() {
        return new EventReporter(this.reportEnvironmentProvider.get(), this.reportConfigProvider.get(), this.featureFlagsProvider.get());
    }
}
