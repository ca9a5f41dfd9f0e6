/*
 * Dagger factory that builds an ActionReporter from an EventReporter and a ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionReporterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;
    public final Provider<ReportingFeature> featureFlagsProvider;

    public ActionReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The reporter and the feature are resolved lazily here, in constructor order, and each
        // invocation yields a distinct ActionReporter.
        return new ActionReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
