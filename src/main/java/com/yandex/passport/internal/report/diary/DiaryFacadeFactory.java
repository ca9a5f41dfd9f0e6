package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.features.DearDiaryFeature;

public final class DiaryFacadeFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<Clock> passportCommonProvider;
    public final p.a.a<DiaryEventReporter> adapterProvider;
    public final p.a.a<DearDiaryFeature> featureTogglesProvider;
    public final p.a.a<DiaryUploadDaoWrapper> trackerProvider;

    /**
     * Parameters follow DiaryUploadUseCase's argument order: dispatchers, feature,
     * DiaryUploadDaoWrapper, Clock, DiaryEventReporter.
     */
    public DiaryFacadeFactory(p.a.a<CoroutineDispatchers> aVar, p.a.a<DearDiaryFeature> aVar2, p.a.a<DiaryUploadDaoWrapper> aVar3, p.a.a<Clock> aVar4, p.a.a<DiaryEventReporter> aVar5) {
        this.dispatchersProvider = aVar;
        this.featureTogglesProvider = aVar2;
        this.trackerProvider = aVar3;
        this.passportCommonProvider = aVar4;
        this.adapterProvider = aVar5;
    }

    /**
     * Each call creates a new DiaryUploadUseCase, and all five inputs are fetched again for it,
     * dispatchers first.
     */
    @Override // p.a.a
    public Object get() {
        return new DiaryUploadUseCase(this.dispatchersProvider.get(), this.featureTogglesProvider.get(), this.trackerProvider.get(), this.passportCommonProvider.get(), this.adapterProvider.get());
    }
}
