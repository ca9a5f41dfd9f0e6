package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

public final class TrackReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;

    public TrackReporterFactory(p.a.a<EventReporter> aVar) {
        this.reporterProvider = aVar;
    }

    @Override // p.a.a
    public Object get() {
        // Only an EventReporter is needed. A new LinkHandlingReporter is built on each call.
        return new LinkHandlingReporter(this.reporterProvider.get());
    }
}
