/*
 * Hands DiaryEntityRecorder instances to the injection graph. Each one pairs the coroutine
 * dispatchers with a diary DAO, and both are taken from their providers only when get() is called.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.diary.BaseDiaryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DiaryEntityRecorder from what its providers hold at that moment.
 */
public final class DiaryEntityRecorder_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Supplies the BaseDiaryDao that becomes the recorder's record DAO, its second constructor
   * argument.
   */
  public final Provider<BaseDiaryDao> recordDaoProvider;

  public DiaryEntityRecorder_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<BaseDiaryDao> recordDaoProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.recordDaoProvider = recordDaoProvider;
  }

  @Override
  public Object get() {
    // The dispatchers come first and the DAO second, as the constructor expects. The result is
    // returned as Object because the raw Factory type is implemented.
    return new DiaryEntityRecorder(coroutineDispatchersProvider.get(), recordDaoProvider.get());
  }
}
