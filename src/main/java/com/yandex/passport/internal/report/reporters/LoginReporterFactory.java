/*
 * Dagger factory that builds a LoginReporter from an EventReporter and a ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginReporterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;
    public final Provider<ReportingFeature> featureFlagsProvider;

    public LoginReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The reporter and the feature are fetched when get() runs, in that order, and a new
        // LoginReporter is created for every call.
        return new LoginReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
