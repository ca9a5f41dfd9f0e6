package com.yandex.passport.internal.sloth;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;

public final class SlothAnalyticsFactory implements n.b.d {
    public final p.a.a<AnalyticsHelper> analyticsTrackerProvider;
    public final p.a.a<ApplicationDetailsProvider> commonConfigProvider;

    public SlothAnalyticsFactory(p.a.a<AnalyticsHelper> aVar, p.a.a<ApplicationDetailsProvider> aVar2) {
        this.analyticsTrackerProvider = aVar;
        this.commonConfigProvider = aVar2;
    }

    /**
     * Builds a new SlothWebParamsProviderImpl from AnalyticsHelper and ApplicationDetailsProvider,
     * fetched in that order on every call.
     */
    @Override // p.a.a
    public Object get() {
        return new SlothWebParamsProviderImpl(this.analyticsTrackerProvider.get(), this.commonConfigProvider.get());
    }
}
