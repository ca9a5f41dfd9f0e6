package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import n.b.d;
import p.a.a;

public final class ExperimentsFetcherProvider implements d {
    public final a<AnalyticalIdentifiersProvider> analyticsProvider;
    public final a<ExperimentsReportingHelper> reportingHelperProvider;
    public final a<ExperimentsHolder> experimentsProvider;
    public final a<ExperimentReporter> reportersProvider;
    public final a<ExperimentsRequest> requestsProvider;

    /**
     * Parameter order (requests, holder, helper, reporter, identifiers) differs from the field
     * order and is the order get() passes on.
     */
    public ExperimentsFetcherProvider(a<ExperimentsRequest> requests, a<ExperimentsHolder> experiments, a<ExperimentsReportingHelper> reportingHelper, a<ExperimentReporter> reporters, a<AnalyticalIdentifiersProvider> analytics) {
        this.requestsProvider = requests;
        this.experimentsProvider = experiments;
        this.reportingHelperProvider = reportingHelper;
        this.reportersProvider = reporters;
        this.analyticsProvider = analytics;
    }

    @Override
    public ExperimentsFetcher get() {
        // All five providers are asked once per call, so each fetcher gets its dependencies at
        // creation time.
        return new ExperimentsFetcher(this.requestsProvider.get(), this.experimentsProvider.get(), this.reportingHelperProvider.get(), this.reportersProvider.get(), this.analyticsProvider.get());
    }
}
