/*
 * Dagger factory that builds a new AnnouncingHelper per get() call from an Android Context, a
 * Clock and an EventReporter2, each obtained from its provider when get() runs.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.analytics.EventReporter2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnouncingProcessorFactory implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<Clock> clockProvider;

    public final Provider<EventReporter2> eventReporterProvider;

    public AnnouncingProcessorFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider, Provider<EventReporter2> eventReporterProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public Object get() {
        // The three values are passed to AnnouncingHelper in context, clock, reporter order,
        // matching its constructor.
        Context context = this.contextProvider.get();
        Clock clock = this.clockProvider.get();
        EventReporter2 eventReporter2 = this.eventReporterProvider.get();
        return new AnnouncingHelper(context, clock, eventReporter2);
    }
}
