/*
 * Supplies an AnalyticsLoggerImpl for injection: each get() call pulls an EventReporter from the
 * provider, checks the module and the reporter for null, and wraps the reporter in a fresh logger.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.analytics.AnalyticsLoggerImpl;
import com.yandex.passport.internal.analytics.EventReporter;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHelperFactory2 implements Factory
{
    public final ModuleUtils module;
    public final Provider<EventReporter> analyticsTrackerProvider;
    
    public AnalyticsHelperFactory2(final ModuleUtils moduleUtils, final Provider<EventReporter> analyticsTrackerProvider) {
        this.module = moduleUtils;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final EventReporter eventReporter = this.analyticsTrackerProvider.get();
        // The reporter is fetched before this check, so a null module fails only after the
        // provider has already run.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(eventReporter, "appAnalyticsTracker");
        return new AnalyticsLoggerImpl(eventReporter);
    }
}
