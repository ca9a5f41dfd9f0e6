/*
 * Dagger factory that wires a DiaryRecorder from five providers: the DearDiaryFeature, a Clock, a
 * DiaryEntityRecorder, a DiaryArgumentsRecorder and CoroutineDispatchers. The constructor only
 * stores the providers, so nothing is created until get() runs.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.features.DearDiaryFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiaryCollectorFactory implements Factory {
    public final Provider<Clock> passportCommonProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<DearDiaryFeature> featureTogglesProvider;
    public final Provider<DiaryArgumentsRecorder> eventLoggerProvider;
    public final Provider<DiaryEntityRecorder> diaryRecorderProvider;

    public DiaryCollectorFactory(Provider<DearDiaryFeature> aVar, Provider<Clock> aVar2, Provider<DiaryEntityRecorder> aVar3, Provider<DiaryArgumentsRecorder> aVar4, Provider<CoroutineDispatchers> aVar5) {
        this.featureTogglesProvider = aVar;
        this.passportCommonProvider = aVar2;
        this.diaryRecorderProvider = aVar3;
        this.eventLoggerProvider = aVar4;
        this.dispatchersProvider = aVar5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Values are fetched and forwarded in the constructor's parameter order (feature, clock,
        // entity recorder, arguments recorder, dispatchers), and every call builds a new
        // DiaryRecorder.
        return new DiaryRecorder(this.featureTogglesProvider.get(), this.passportCommonProvider.get(), this.diaryRecorderProvider.get(), this.eventLoggerProvider.get(), this.dispatchersProvider.get());
    }
}
