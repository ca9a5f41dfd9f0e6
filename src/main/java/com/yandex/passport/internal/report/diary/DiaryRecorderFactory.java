package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.diary.BaseDiaryDao;

public final class DiaryRecorderFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> coroutineDispatchersProvider;
    public final p.a.a<BaseDiaryDao> diaryDaoProvider;

    /**
     * The constructor only stores the references. Neither the dispatchers nor the DAO is resolved
     * until get() runs.
     */
    public DiaryRecorderFactory(p.a.a<CoroutineDispatchers> aVar, p.a.a<BaseDiaryDao> aVar2) {
        this.coroutineDispatchersProvider = aVar;
        this.diaryDaoProvider = aVar2;
    }

    @Override // p.a.a
    public Object get() {
        return new DiaryEntityRecorder(this.coroutineDispatchersProvider.get(), this.diaryDaoProvider.get());
    }
}
