package com.yandex.passport.internal.core.announcing;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.analytics.EventReporter2;

/**
 * Builds an AnnouncingHelper from a Context, a Clock and an EventReporter2.
 */
public final class AnnouncingProcessorFactory implements n.b.d {

    public final p.a.a<Context> contextProvider;

    public final p.a.a<Clock> clockProvider;

    public final p.a.a<EventReporter2> eventReporterProvider;

    public AnnouncingProcessorFactory(p.a.a<Context> contextProvider, p.a.a<Clock> clockProvider, p.a.a<EventReporter2> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Clock clock = this.clockProvider.get();
        EventReporter2 eventReporter2 = this.eventReporterProvider.get();
        return new AnnouncingHelper(context, clock, eventReporter2);
    }
}
