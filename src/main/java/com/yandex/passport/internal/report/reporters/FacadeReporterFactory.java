/*
 * Dagger factory whose get() returns a DiagnosticReporter built from an EventReporter and a
 * ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacadeReporterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;
    public final Provider<ReportingFeature> featureFlagsProvider;

    public FacadeReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both providers are resolved on every call, reporter before feature, and each call gives
        // a freshly constructed DiagnosticReporter.
        return new DiagnosticReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
