package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsParser from what its providers hold at that moment.
 */
public final class ExperimentsParser_Factory implements Factory {
  public final Provider<ExperimentReporter> reporterProvider;

  public ExperimentsParser_Factory(Provider<ExperimentReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Object get() {
    return new ExperimentsParser(reporterProvider.get());
  }
}
