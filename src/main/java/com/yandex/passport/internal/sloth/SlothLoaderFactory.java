package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.ReportSink;

public final class SlothLoaderFactory implements n.b.d {
    public final p.a.a<ReportingFeature> featureFlagsProvider;
    public final p.a.a<ReportSink> reportEnvironmentProvider;

    public SlothLoaderFactory(p.a.a<ReportSink> aVar, p.a.a<ReportingFeature> aVar2) {
        this.reportEnvironmentProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    /**
     * Builds a SlothReportDelegate directly from the ReportSink and ReportingFeature, not from an
     * EventReporter, on each call.
     */
    @Override // p.a.a
    public Object get() {
        return new SlothReportDelegate(this.reportEnvironmentProvider.get(), this.featureFlagsProvider.get());
    }
}
