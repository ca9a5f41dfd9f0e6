/*
 * Dagger factory whose get() returns a PushReporter built from an EventReporter and a
 * ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionReporterFactory implements Factory {
    public final Provider<ReportingFeature> featureFlagsProvider;
    public final Provider<EventReporter> reporterProvider;

    public SessionReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Resolves the reporter first and the feature second on each call, and returns a new
        // PushReporter every time.
        return new PushReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
