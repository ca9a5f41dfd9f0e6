/*
 * Dagger factory that builds an AuthReporter from an EventReporter and a ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthReporterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;
    public final Provider<ReportingFeature> featureFlagsProvider;

    public AuthReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Resolves the reporter and then the feature at call time, so each get() produces a
        // separate AuthReporter instance.
        return new AuthReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
