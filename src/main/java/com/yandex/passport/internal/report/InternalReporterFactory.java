package com.yandex.passport.internal.report;

import com.yandex.metrica.IReporterInternal;

public final class InternalReporterFactory implements n.b.d {
    public final p.a.a<IReporterInternal> reporterInternalProvider;

    public InternalReporterFactory(p.a.a<IReporterInternal> aVar) {
        this.reporterInternalProvider = aVar;
    }

    /**
     * Builds a new MetricaEventReporter on every call and fetches the IReporterInternal only at
     * that moment.
     */
    @Override // p.a.a
    public Object get() {
        return new MetricaEventReporter(this.reporterInternalProvider.get());
    }
}
