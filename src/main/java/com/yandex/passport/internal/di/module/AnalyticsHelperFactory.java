/*
 * Builds an AnalyticsHelper from the application context, an AnalyticalIdentifiersProvider and two
 * values read from PassportProperties. Each get call pulls all three providers and checks the
 * module and each pulled value for null. It then constructs a new helper, so nothing is cached
 * between calls.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.properties.PassportProperties;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class AnalyticsHelperFactory implements Factory {
    public final DiModuleBase module;
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticalIdentifiersProvider> identifiersProvider;
    public final Provider<PassportProperties> propertiesProvider;

    public AnalyticsHelperFactory(DiModuleBase diModuleBase, Provider<Context> contextProvider, Provider<AnalyticalIdentifiersProvider> identifiersProvider, Provider<PassportProperties> propertiesProvider) {
        this.module = diModuleBase;
        this.contextProvider = contextProvider;
        this.identifiersProvider = identifiersProvider;
        this.propertiesProvider = propertiesProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiModuleBase diModuleBase = this.module;
        Context context = this.contextProvider.get();
        AnalyticalIdentifiersProvider analyticalIdentifiersProvider = this.identifiersProvider.get();
        // Only the properties object is null-checked by name. Its defaultLogger and eventReporter
        // fields are read at call time and passed on as they are.
        PassportProperties passportProperties = this.propertiesProvider.get();
        Objects.requireNonNull(diModuleBase);
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(analyticalIdentifiersProvider, "identifiersProvider");
        Intrinsics.checkNotNullParameter(passportProperties, "properties");
        // The helper receives two fields unpacked from the properties object, the logger and the
        // event reporter, rather than the properties object itself.
        return new AnalyticsHelper(context, analyticalIdentifiersProvider, passportProperties.defaultLogger, passportProperties.eventReporter);
    }
}
