/*
 * Dagger factory that produces a ReportContext from an ExperimentsHolder and an AppContextHelper.
 * The constructor only stores the two providers and does not resolve them.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportConfigFactory implements Factory {
    public final Provider<ExperimentsHolder> experimentFlagsProvider;
    public final Provider<AppContextHelper> reportContextProvider;

    public ReportConfigFactory(Provider<ExperimentsHolder> aVar, Provider<AppContextHelper> aVar2) {
        this.experimentFlagsProvider = aVar;
        this.reportContextProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Experiments holder first, context helper second; both providers are resolved on every
        // call, and each call returns a new ReportContext.
        return new ReportContext(this.experimentFlagsProvider.get(), this.reportContextProvider.get());
    }
}
