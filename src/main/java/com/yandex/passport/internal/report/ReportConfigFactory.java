package com.yandex.passport.internal.report;

import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;

public final class ReportConfigFactory implements n.b.d {
    public final p.a.a<ExperimentsHolder> experimentFlagsProvider;
    public final p.a.a<AppContextHelper> reportContextProvider;

    public ReportConfigFactory(p.a.a<ExperimentsHolder> aVar, p.a.a<AppContextHelper> aVar2) {
        this.experimentFlagsProvider = aVar;
        this.reportContextProvider = aVar2;
    }

    /**
     * Each call returns a fresh ReportContext. Nothing is cached here, so two calls give two
     * distinct objects.
     */
    @Override // p.a.a
    public Object get() {
        return new ReportContext(this.experimentFlagsProvider.get(), this.reportContextProvider.get());
    }
}
