/*
 * Dagger factory that wraps the EventReporter from its single provider in a new
 * LinkHandlingReporter on each get() call.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackReporterFactory implements Factory {
    public final Provider<EventReporter> reporterProvider;

    public TrackReporterFactory(Provider<EventReporter> aVar) {
        this.reporterProvider = aVar;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new LinkHandlingReporter(this.reporterProvider.get());
    }
}
