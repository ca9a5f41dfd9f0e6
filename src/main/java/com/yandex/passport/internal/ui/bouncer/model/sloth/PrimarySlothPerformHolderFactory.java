/*
 * Hands PrimarySlothPerformHolder to the Dagger graph: its one SlothCommandPerformers dependency
 * is stored as a provider and asked once per get().
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.performers.SlothCommandPerformers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new PrimarySlothPerformHolder from what its providers hold at that moment.
 */
public final class PrimarySlothPerformHolderFactory implements Factory {
  public final Provider<SlothCommandPerformers> primarySlothPerformBinderProvider;

  public PrimarySlothPerformHolderFactory(Provider<SlothCommandPerformers> primarySlothPerformBinderProvider) {
    this.primarySlothPerformBinderProvider = primarySlothPerformBinderProvider;
  }

  @Override
  public Object get() {
    // The Factory is raw, so callers receive an Object and cast it themselves.
    return new PrimarySlothPerformHolder(primarySlothPerformBinderProvider.get());
  }
}
