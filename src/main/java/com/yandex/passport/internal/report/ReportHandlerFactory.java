/*
 * Dagger factory that assembles an EventReporter from a ReportSink, a ReportContext and a
 * ReportingFeature. All three providers are held unresolved until get() is called.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.features.ReportingFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportHandlerFactory implements Factory {
    public final Provider<ReportingFeature> featureFlagsProvider;
    public final Provider<ReportSink> reportEnvironmentProvider;
    public final Provider<ReportContext> reportConfigProvider;

    public ReportHandlerFactory(Provider<ReportSink> aVar, Provider<ReportContext> aVar2, Provider<ReportingFeature> aVar3) {
        this.reportEnvironmentProvider = aVar;
        this.reportConfigProvider = aVar2;
        this.featureFlagsProvider = aVar3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Sink, context and feature are passed in the same order the factory constructor takes
        // them. Each call yields a fresh EventReporter, so any sharing comes from how callers or
        // the providers supply instances.
        return new EventReporter(this.reportEnvironmentProvider.get(), this.reportConfigProvider.get(), this.featureFlagsProvider.get());
    }
}
