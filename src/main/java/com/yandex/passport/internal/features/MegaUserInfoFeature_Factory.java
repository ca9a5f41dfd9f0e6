package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new MegaUserInfoFeature from what its providers hold at that moment.
 */
public final class MegaUserInfoFeature_Factory implements Factory {
  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public MegaUserInfoFeature_Factory(Provider<FlagResolverChain> flagRepositoryProvider) {
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    return new MegaUserInfoFeature(flagRepositoryProvider.get());
  }
}
