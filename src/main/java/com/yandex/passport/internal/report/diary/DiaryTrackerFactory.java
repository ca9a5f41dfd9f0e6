/*
 * Dagger factory that builds a DiaryUploadDaoWrapper over a BaseUploadDao, with
 * CoroutineDispatchers obtained from a second provider.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.diary.BaseUploadDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiaryTrackerFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<BaseUploadDao> diaryStorageProvider;

    public DiaryTrackerFactory(Provider<BaseUploadDao> aVar, Provider<CoroutineDispatchers> aVar2) {
        this.diaryStorageProvider = aVar;
        this.dispatchersProvider = aVar2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The DAO is passed before the dispatchers, the order the constructor takes them in. Both
        // are resolved per call, and each call creates a new wrapper.
        return new DiaryUploadDaoWrapper(this.diaryStorageProvider.get(), this.dispatchersProvider.get());
    }
}
