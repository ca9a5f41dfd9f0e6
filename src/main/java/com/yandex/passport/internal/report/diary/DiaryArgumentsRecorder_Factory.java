/*
 * Hands DiaryArgumentsRecorder instances to the injection graph from a clock provider and an
 * entity-recorder provider. Neither provider is read until get() runs.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DiaryArgumentsRecorder from what its providers hold at that moment.
 */
public final class DiaryArgumentsRecorder_Factory implements Factory {
  public final Provider<Clock> clockProvider;
  public final Provider<DiaryEntityRecorder> entityRecorderProvider;

  public DiaryArgumentsRecorder_Factory(Provider<Clock> clockProvider, Provider<DiaryEntityRecorder> entityRecorderProvider) {
    this.clockProvider = clockProvider;
    this.entityRecorderProvider = entityRecorderProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the constructor's order, clock then entity recorder. The two types
    // differ, so swapping them fails to compile. The declared return is Object because the raw
    // Factory type is implemented, so callers get the recorder untyped.
    return new DiaryArgumentsRecorder(clockProvider.get(), entityRecorderProvider.get());
  }
}
