package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import n.b.d;
import p.a.a;

public final class ExperimentsReportingHelperProvider implements d {
    public final a<ExperimentReporter> reportersProvider;

    public ExperimentsReportingHelperProvider(a<ExperimentReporter> reporters) {
        this.reportersProvider = reporters;
    }

    @Override
    public ExperimentsReportingHelper get() {
        // New helper per call; the reporter is fetched from its provider at call time.
        return new ExperimentsReportingHelper(this.reportersProvider.get());
    }
}
