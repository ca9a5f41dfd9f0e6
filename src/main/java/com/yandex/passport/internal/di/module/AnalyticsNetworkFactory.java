/*
 * Supplies a BackendParser built from an EventReporter and a Clock, both pulled from their
 * providers on every get() call. The module must be non-null, and each dependency is null-checked
 * by name before a new parser is created, so no parser is shared between calls.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.network.BackendParser;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsNetworkFactory implements Factory
{
    public final ModuleUtils module;
    public final Provider<EventReporter> analyticsTrackerProvider;
    public final Provider<Clock> clockProvider;
    
    public AnalyticsNetworkFactory(final ModuleUtils moduleUtils, final Provider<EventReporter> analyticsTrackerProvider, final Provider<Clock> clockProvider) {
        this.module = moduleUtils;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.clockProvider = clockProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final EventReporter eventReporter = this.analyticsTrackerProvider.get();
        final Clock clock = this.clockProvider.get();
        Objects.requireNonNull(module);
        // Each Kotlin check throws a NullPointerException whose message names the parameter, such
        // as clock, when a provider yields null.
        Intrinsics.checkNotNullParameter(eventReporter, "appAnalyticsTracker");
        Intrinsics.checkNotNullParameter(clock, "clock");
        return new BackendParser(eventReporter, clock);
    }
}
