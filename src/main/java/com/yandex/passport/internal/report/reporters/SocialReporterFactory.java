/*
 * Dagger factory whose get() returns an ExperimentReporter built from an EventReporter and a
 * ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialReporterFactory implements Factory {
    public final Provider<ReportingFeature> featureFlagsProvider;
    public final Provider<EventReporter> reporterProvider;

    public SocialReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both providers are resolved only at this point, reporter before feature, and every call
        // constructs a separate ExperimentReporter.
        return new ExperimentReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
