/*
 * Supplies an EventReporter2 that wraps an EventReporter taken from the provider. Unlike the two
 * analytics factories that take ModuleUtils, this one is tied to DiModuleBase, and each get() call
 * builds a new wrapper.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.EventReporter2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTrackerWrapperFactory implements Factory
{
    public final DiModuleBase module;
    public final Provider<EventReporter> analyticsTrackerWrapperProvider;
    
    public AnalyticsTrackerWrapperFactory(final DiModuleBase diModuleBase, final Provider<EventReporter> analyticsTrackerWrapperProvider) {
        this.module = diModuleBase;
        this.analyticsTrackerWrapperProvider = analyticsTrackerWrapperProvider;
    }
    
    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        final EventReporter eventReporter = this.analyticsTrackerWrapperProvider.get();
        Objects.requireNonNull(module);
        // A null reporter fails here with its name in the message, before any wrapper exists.
        Intrinsics.checkNotNullParameter(eventReporter, "analyticsTrackerWrapper");
        return new EventReporter2(eventReporter);
    }
}
