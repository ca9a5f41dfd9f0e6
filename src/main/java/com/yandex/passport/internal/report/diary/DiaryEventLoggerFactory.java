package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;

public final class DiaryEventLoggerFactory implements n.b.d {
    public final p.a.a<Clock> passportCommonProvider;
    public final p.a.a<DiaryEntityRecorder> diaryRecorderProvider;

    public DiaryEventLoggerFactory(p.a.a<Clock> aVar, p.a.a<DiaryEntityRecorder> aVar2) {
        this.passportCommonProvider = aVar;
        this.diaryRecorderProvider = aVar2;
    }

    /**
     * Builds a DiaryArgumentsRecorder from the Clock and DiaryEntityRecorder, fetching both on
     * each call, Clock first.
     */
    @Override // p.a.a
    public Object get() {
        return new DiaryArgumentsRecorder(this.passportCommonProvider.get(), this.diaryRecorderProvider.get());
    }
}
