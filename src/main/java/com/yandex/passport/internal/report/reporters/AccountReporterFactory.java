/*
 * Dagger factory that creates an AccountReporter from an EventReporter and a ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountReporterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;
    public final Provider<ReportingFeature> featureFlagsProvider;

    public AccountReporterFactory(Provider<EventReporter> aVar, Provider<ReportingFeature> aVar2) {
        this.reporterProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both providers are read only when get() runs, reporter first and feature second. A new
        // AccountReporter is returned on each call.
        return new AccountReporter(this.reporterProvider.get(), this.featureFlagsProvider.get());
    }
}
