/*
 * Hands DiaryRecorder instances to the injection graph. Each one combines the diary feature
 * switch, a clock, the entity and arguments recorders, and the coroutine dispatchers. The five
 * providers are read in constructor order on each get(), so every recorder is built from whatever
 * those providers supply at that call.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.features.DearDiaryFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DiaryRecorder from what its providers hold at that moment.
 */
public final class DiaryRecorder_Factory implements Factory {
  public final Provider<DearDiaryFeature> dearDiaryFeatureProvider;
  public final Provider<Clock> clockProvider;
  /**
   * The entity recorder here and the one inside the arguments recorder come from separate
   * providers. Whether they are the same object depends on how those providers are bound.
   */
  public final Provider<DiaryEntityRecorder> entityRecorderProvider;
  public final Provider<DiaryArgumentsRecorder> argumentsRecorderProvider;
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public DiaryRecorder_Factory(Provider<DearDiaryFeature> dearDiaryFeatureProvider, Provider<Clock> clockProvider, Provider<DiaryEntityRecorder> entityRecorderProvider, Provider<DiaryArgumentsRecorder> argumentsRecorderProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.dearDiaryFeatureProvider = dearDiaryFeatureProvider;
    this.clockProvider = clockProvider;
    this.entityRecorderProvider = entityRecorderProvider;
    this.argumentsRecorderProvider = argumentsRecorderProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public Object get() {
    // The five values are passed by position in the constructor's order: feature, clock, entity
    // recorder, arguments recorder, dispatchers. Each type is distinct, so a misordering fails to
    // compile. The return type is Object.
    return new DiaryRecorder(dearDiaryFeatureProvider.get(), clockProvider.get(), entityRecorderProvider.get(), argumentsRecorderProvider.get(), coroutineDispatchersProvider.get());
  }
}
