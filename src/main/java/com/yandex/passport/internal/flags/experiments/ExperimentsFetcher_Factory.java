/*
 * Dagger factory for ExperimentsFetcher. The fetcher needs the backend request, the
 * ExperimentsHolder it keeps results in, a parser, the experiment reporter and the analytics
 * identifiers.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsFetcher from what its providers hold at that moment.
 */
public final class ExperimentsFetcher_Factory implements Factory {
  public final Provider<ExperimentsRequest> experimentsRequestProvider;
  /**
   * ExperimentsFlagResolver, FlagResolverChain and ExperimentsUpdater are given this same holder
   * type, so they read what is stored here whenever the bindings share one instance.
   */
  public final Provider<ExperimentsHolder> experimentsHolderProvider;
  /**
   * Typed as ExperimentsParser, so a subclass such as ExperimentsReportingHelper fits here.
   */
  public final Provider<ExperimentsParser> experimentsParserProvider;
  /**
   * ExperimentsParser also takes an ExperimentReporter, so parse failures and fetch reports go to
   * the same reporter type.
   */
  public final Provider<ExperimentReporter> experimentReporterProvider;
  public final Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider;

  public ExperimentsFetcher_Factory(Provider<ExperimentsRequest> experimentsRequestProvider, Provider<ExperimentsHolder> experimentsHolderProvider, Provider<ExperimentsParser> experimentsParserProvider, Provider<ExperimentReporter> experimentReporterProvider, Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider) {
    this.experimentsRequestProvider = experimentsRequestProvider;
    this.experimentsHolderProvider = experimentsHolderProvider;
    this.experimentsParserProvider = experimentsParserProvider;
    this.experimentReporterProvider = experimentReporterProvider;
    this.analyticalIdentifiersProviderProvider = analyticalIdentifiersProviderProvider;
  }

  @Override
  public Object get() {
    // All five providers are asked on each call, in the constructor's order.
    return new ExperimentsFetcher(experimentsRequestProvider.get(), experimentsHolderProvider.get(), experimentsParserProvider.get(), experimentReporterProvider.get(), analyticalIdentifiersProviderProvider.get());
  }
}
