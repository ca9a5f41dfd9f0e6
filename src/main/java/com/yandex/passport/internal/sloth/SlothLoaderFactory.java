/*
 * Dagger factory that creates a SlothReportDelegate from a ReportSink and a ReportingFeature.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.ReportSink;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothLoaderFactory implements Factory {
    public final Provider<ReportingFeature> featureFlagsProvider;
    public final Provider<ReportSink> reportEnvironmentProvider;

    public SlothLoaderFactory(Provider<ReportSink> aVar, Provider<ReportingFeature> aVar2) {
        this.reportEnvironmentProvider = aVar;
        this.featureFlagsProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The sink is passed first and the feature second, matching the constructor. Both are
        // resolved only when get() runs, and each call builds a new delegate.
        return new SlothReportDelegate(this.reportEnvironmentProvider.get(), this.featureFlagsProvider.get());
    }
}
