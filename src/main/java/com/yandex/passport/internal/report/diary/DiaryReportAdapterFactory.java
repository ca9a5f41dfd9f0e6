/*
 * Dagger factory that wraps the EventReporter from its provider in a new DiaryEventReporter each
 * time get() is called.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiaryReportAdapterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;

    public DiaryReportAdapterFactory(Provider<EventReporter> aVar) {
        this.reporterProvider = aVar;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new DiaryEventReporter(this.reporterProvider.get());
    }
}
