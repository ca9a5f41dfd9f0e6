package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new EulaCommandPerformer from what its providers hold at that moment.
 */
public final class EulaCommandPerformer_Factory implements Factory {
  public final Provider<WebAmEulaSupport> slothEulaSupportProvider;

  public EulaCommandPerformer_Factory(Provider<WebAmEulaSupport> slothEulaSupportProvider) {
    this.slothEulaSupportProvider = slothEulaSupportProvider;
  }

  @Override
  public Object get() {
    return new EulaCommandPerformer(slothEulaSupportProvider.get());
  }
}
