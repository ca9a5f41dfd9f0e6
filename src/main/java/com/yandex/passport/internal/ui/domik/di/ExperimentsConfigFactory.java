/*
 * Dagger factory that returns the frozenExperiments state held by DomikDependencies as
 * ExperimentsState, throwing NullPointerException with the provider message when that field is
 * null.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.flags.experiments.ExperimentsState;

import dagger.internal.Factory;
import java.util.Objects;

public final class ExperimentsConfigFactory implements Factory<ExperimentsState> {
  public final DomikDependencies module;

  public ExperimentsConfigFactory(DomikDependencies module) {
    this.module = module;
  }

  @Override
  public ExperimentsState get() {
    ExperimentsState s = module.frozenExperiments;
    Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
    return s;
  }
}
