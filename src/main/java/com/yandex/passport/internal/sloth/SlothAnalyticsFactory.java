/*
 * Dagger factory that builds a SlothWebParamsProviderImpl from an AnalyticsHelper and an
 * ApplicationDetailsProvider.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothAnalyticsFactory implements Factory {
    public final Provider<AnalyticsHelper> analyticsTrackerProvider;
    public final Provider<ApplicationDetailsProvider> commonConfigProvider;

    public SlothAnalyticsFactory(Provider<AnalyticsHelper> aVar, Provider<ApplicationDetailsProvider> aVar2) {
        this.analyticsTrackerProvider = aVar;
        this.commonConfigProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The analytics helper is passed first and the application details second. Both are
        // resolved per call, so each call returns a new provider implementation.
        return new SlothWebParamsProviderImpl(this.analyticsTrackerProvider.get(), this.commonConfigProvider.get());
    }
}
