/*
 * Creates an EventReporter around an IReporterInternal and attaches a CommonParamsFiller made from
 * the experiments holder and the app context helper. Get pulls the three providers and checks the
 * module and each value for null. It builds the reporter and registers the filler before
 * returning, so every returned reporter already has the filler attached.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.analytics.CommonParamsFiller;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class ReporterAnalyticsFactory implements Factory {
    public final DiModuleBase module;
    public final Provider<IReporterInternal> reporterProvider;
    public final Provider<ExperimentsHolder> experimentsHolderProvider;
    /**
     * Supplies the AppContextHelper; null checks name it contextUtils, and it is used only to
     * build the filler.
     */
    public final Provider<AppContextHelper> contextUtilsProvider;

    public ReporterAnalyticsFactory(DiModuleBase diModuleBase, Provider<IReporterInternal> reporterProvider, Provider<ExperimentsHolder> experimentsHolderProvider, Provider<AppContextHelper> contextUtilsProvider) {
        this.module = diModuleBase;
        this.reporterProvider = reporterProvider;
        this.experimentsHolderProvider = experimentsHolderProvider;
        this.contextUtilsProvider = contextUtilsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiModuleBase diModuleBase = this.module;
        IReporterInternal iReporterInternal = this.reporterProvider.get();
        ExperimentsHolder experimentsHolder = this.experimentsHolderProvider.get();
        AppContextHelper appContextHelper = this.contextUtilsProvider.get();
        Objects.requireNonNull(diModuleBase);
        Intrinsics.checkNotNullParameter(iReporterInternal, "reporter");
        Intrinsics.checkNotNullParameter(experimentsHolder, "experimentsHolder");
        Intrinsics.checkNotNullParameter(appContextHelper, "contextUtils");
        // The reporter itself receives only the internal reporter; experiments and context reach
        // it solely through the filler.
        EventReporter eventReporter = new EventReporter(iReporterInternal);
        // The filler is added after construction and before return; returning earlier would hand
        // out a reporter without it.
        eventReporter.addCommonParamsFiller(new CommonParamsFiller(experimentsHolder, appContextHelper));
        return eventReporter;
    }
}
