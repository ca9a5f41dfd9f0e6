package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.diary.BaseUploadDao;

public final class DiaryTrackerFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<BaseUploadDao> diaryStorageProvider;

    /**
     * The DAO comes before the dispatchers, matching DiaryUploadDaoWrapper's constructor.
     * DiaryRecorderFactory takes dispatchers first.
     */
    public DiaryTrackerFactory(p.a.a<BaseUploadDao> aVar, p.a.a<CoroutineDispatchers> aVar2) {
        this.diaryStorageProvider = aVar;
        this.dispatchersProvider = aVar2;
    }

    @Override // p.a.a
    public Object get() {
        return new DiaryUploadDaoWrapper(this.diaryStorageProvider.get(), this.dispatchersProvider.get());
    }
}
