package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ChallengeFeature from what its providers hold at that moment.
 */
public final class ChallengeFeature_Factory implements Factory {
  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public ChallengeFeature_Factory(Provider<FlagResolverChain> flagRepositoryProvider) {
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    return new ChallengeFeature(flagRepositoryProvider.get());
  }
}
