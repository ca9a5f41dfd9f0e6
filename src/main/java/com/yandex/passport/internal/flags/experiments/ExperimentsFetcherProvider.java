/*
 * Dagger factory that assembles an ExperimentsFetcher from five collaborators: the
 * ExperimentsRequest, the ExperimentsHolder, an ExperimentsReportingHelper, an ExperimentReporter
 * and the analytical identifiers provider. The helper type is built by
 * ExperimentsReportingHelperProvider over that same reporter type.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsFetcherProvider implements Factory {
    public final Provider<AnalyticalIdentifiersProvider> analyticsProvider;
    public final Provider<ExperimentsReportingHelper> reportingHelperProvider;
    public final Provider<ExperimentsHolder> experimentsProvider;
    public final Provider<ExperimentReporter> reportersProvider;
    public final Provider<ExperimentsRequest> requestsProvider;

    /**
     * This parameter order, not the field order, fixes the argument order in get: request, holder,
     * helper, reporter, analytics. Each provider is only stored here and is queried when get runs.
     */
    public ExperimentsFetcherProvider(Provider<ExperimentsRequest> requests, Provider<ExperimentsHolder> experiments, Provider<ExperimentsReportingHelper> reportingHelper, Provider<ExperimentReporter> reporters, Provider<AnalyticalIdentifiersProvider> analytics) {
        this.requestsProvider = requests;
        this.experimentsProvider = experiments;
        this.reportingHelperProvider = reportingHelper;
        this.reportersProvider = reporters;
        this.analyticsProvider = analytics;
    }

    @Override
    public ExperimentsFetcher get() {
        return new ExperimentsFetcher(this.requestsProvider.get(), this.experimentsProvider.get(), this.reportingHelperProvider.get(), this.reportersProvider.get(), this.analyticsProvider.get());
    }
}
