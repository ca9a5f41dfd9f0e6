/*
 * Hands ExperimentReporter instances to the injection graph. Each one is built from an event
 * reporter and the reporting feature switch, and the same dependency pair is read on every get()
 * call.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentReporter from what its providers hold at that moment.
 */
public final class ExperimentReporter_Factory implements Factory {
  public final Provider<EventReporter> eventReporterProvider;
  public final Provider<ReportingFeature> featureProvider;

  public ExperimentReporter_Factory(Provider<EventReporter> eventReporterProvider, Provider<ReportingFeature> featureProvider) {
    this.eventReporterProvider = eventReporterProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public Object get() {
    // The arguments go in the constructor's order, event reporter then feature. Since the raw
    // Factory type is implemented, callers receive an Object and must cast it.
    return new ExperimentReporter(eventReporterProvider.get(), featureProvider.get());
  }
}
