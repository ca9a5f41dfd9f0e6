/*
 * Dagger factory that creates an ExperimentsHolder from the clock and the application's
 * SharedPreferences file named experiments. Each get builds a new holder, but all holders use the
 * same preferences file.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsFactory implements Factory {
  public final DiModuleBase applicationModule;

  public final Provider<Context> contextProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<ExperimentsFilter> experimentsFilterProvider;

  public ExperimentsFactory(
      DiModuleBase applicationModule,
      Provider<Context> contextProvider,
      Provider<Clock> clockProvider,
      Provider<ExperimentsFilter> experimentsFilterProvider) {
    this.applicationModule = applicationModule;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.experimentsFilterProvider = experimentsFilterProvider;
  }

  @Override
  public Object get() {
    Context applicationContext = contextProvider.get();
    Clock clock = clockProvider.get();
    ExperimentsFilter experimentsFilter = experimentsFilterProvider.get();
    // MODE_PRIVATE limits the file to this application. Because the file name is fixed, every
    // holder from this factory reads and writes the same stored values.
    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("experiments", Context.MODE_PRIVATE);
    return new ExperimentsHolder(clock, sharedPreferences);
  }
}
