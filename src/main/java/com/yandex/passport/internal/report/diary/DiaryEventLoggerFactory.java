/*
 * Dagger factory that builds a DiaryArgumentsRecorder from a Clock and a DiaryEntityRecorder. Both
 * providers are queried on each get() call, and each call returns a new instance.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiaryEventLoggerFactory implements Factory {
    public final Provider<Clock> passportCommonProvider;
    public final Provider<DiaryEntityRecorder> diaryRecorderProvider;

    public DiaryEventLoggerFactory(Provider<Clock> aVar, Provider<DiaryEntityRecorder> aVar2) {
        this.passportCommonProvider = aVar;
        this.diaryRecorderProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new DiaryArgumentsRecorder(this.passportCommonProvider.get(), this.diaryRecorderProvider.get());
    }
}
