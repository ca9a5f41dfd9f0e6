package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.features.DearDiaryFeature;

public final class DiaryCollectorFactory implements n.b.d {
    public final p.a.a<Clock> passportCommonProvider;
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<DearDiaryFeature> featureTogglesProvider;
    public final p.a.a<DiaryArgumentsRecorder> eventLoggerProvider;
    public final p.a.a<DiaryEntityRecorder> diaryRecorderProvider;

    /**
     * Parameters follow DiaryRecorder's argument order (feature, clock, entity recorder, arguments
     * recorder, dispatchers), which get() keeps. Field declaration order differs.
     */
    public DiaryCollectorFactory(p.a.a<DearDiaryFeature> aVar, p.a.a<Clock> aVar2, p.a.a<DiaryEntityRecorder> aVar3, p.a.a<DiaryArgumentsRecorder> aVar4, p.a.a<CoroutineDispatchers> aVar5) {
        this.featureTogglesProvider = aVar;
        this.passportCommonProvider = aVar2;
        this.diaryRecorderProvider = aVar3;
        this.eventLoggerProvider = aVar4;
        this.dispatchersProvider = aVar5;
    }

    /**
     * Every call builds a new DiaryRecorder and resolves all five inputs again, in that order.
     */
    @Override // p.a.a
    public Object get() {
        return new DiaryRecorder(this.featureTogglesProvider.get(), this.passportCommonProvider.get(), this.diaryRecorderProvider.get(), this.eventLoggerProvider.get(), this.dispatchersProvider.get());
    }
}
