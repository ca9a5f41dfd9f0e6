/*
 * Dagger factory that wraps an ExperimentReporter in a new ExperimentsReportingHelper on each get.
 * ExperimentsFetcherProvider takes this helper type alongside the raw reporter.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsReportingHelperProvider implements Factory {
    public final Provider<ExperimentReporter> reportersProvider;

    public ExperimentsReportingHelperProvider(Provider<ExperimentReporter> reporters) {
        this.reportersProvider = reporters;
    }

    @Override
    public ExperimentsReportingHelper get() {
        return new ExperimentsReportingHelper(this.reportersProvider.get());
    }
}
