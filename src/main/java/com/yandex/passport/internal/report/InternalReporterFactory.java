/*
 * Dagger factory that wraps the IReporterInternal from its provider in a new MetricaEventReporter.
 * The provider is read only when get() runs, and each call builds a fresh reporter.
 */
package com.yandex.passport.internal.report;

import com.yandex.metrica.IReporterInternal;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InternalReporterFactory implements Factory {
    public final Provider<IReporterInternal> reporterInternalProvider;

    public InternalReporterFactory(Provider<IReporterInternal> aVar) {
        this.reporterInternalProvider = aVar;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new MetricaEventReporter(this.reporterInternalProvider.get());
    }
}
