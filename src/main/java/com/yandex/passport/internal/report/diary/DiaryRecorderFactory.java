/*
 * Dagger factory that produces a DiaryEntityRecorder backed by a BaseDiaryDao and
 * CoroutineDispatchers.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.diary.BaseDiaryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiaryRecorderFactory implements Factory {
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<BaseDiaryDao> diaryDaoProvider;

    public DiaryRecorderFactory(Provider<CoroutineDispatchers> aVar, Provider<BaseDiaryDao> aVar2) {
        this.coroutineDispatchersProvider = aVar;
        this.diaryDaoProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Dispatchers are passed first and the DAO second, matching this factory's constructor.
        // Each call resolves both providers and returns a new recorder.
        return new DiaryEntityRecorder(this.coroutineDispatchersProvider.get(), this.diaryDaoProvider.get());
    }
}
