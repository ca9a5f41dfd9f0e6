/*
 * Dagger factory that creates a DiaryUploadUseCase from coroutine dispatchers, the
 * DearDiaryFeature, a DiaryUploadDaoWrapper, a Clock and a DiaryEventReporter. The providers are
 * stored at construction and resolved only inside get(). Each call therefore builds a new use case
 * from whatever the providers return at that moment.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.features.DearDiaryFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiaryFacadeFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<Clock> passportCommonProvider;
    public final Provider<DiaryEventReporter> adapterProvider;
    public final Provider<DearDiaryFeature> featureTogglesProvider;
    public final Provider<DiaryUploadDaoWrapper> trackerProvider;

    public DiaryFacadeFactory(Provider<CoroutineDispatchers> aVar, Provider<DearDiaryFeature> aVar2, Provider<DiaryUploadDaoWrapper> aVar3, Provider<Clock> aVar4, Provider<DiaryEventReporter> aVar5) {
        this.dispatchersProvider = aVar;
        this.featureTogglesProvider = aVar2;
        this.trackerProvider = aVar3;
        this.passportCommonProvider = aVar4;
        this.adapterProvider = aVar5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Argument order is dispatchers, feature, DAO wrapper, clock, reporter, the same order the
        // factory constructor receives them in, so a new dependency must be added to both lists.
        return new DiaryUploadUseCase(this.dispatchersProvider.get(), this.featureTogglesProvider.get(), this.trackerProvider.get(), this.passportCommonProvider.get(), this.adapterProvider.get());
    }
}
