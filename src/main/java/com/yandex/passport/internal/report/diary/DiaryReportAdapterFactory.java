package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.EventReporter;

public final class DiaryReportAdapterFactory implements n.b.d {
    public final p.a.a<EventReporter> reporterProvider;

    public DiaryReportAdapterFactory(p.a.a<EventReporter> aVar) {
        this.reporterProvider = aVar;
    }

    /**
     * Passes the EventReporter into a new DiaryEventReporter on each call.
     */
    @Override // p.a.a
    public Object get() {
        return new DiaryEventReporter(this.reporterProvider.get());
    }
}
