package com.yandex.passport.internal.flags;

import dagger.internal.Factory;

/**
 * Each get() builds a new FeatureFlagResolver from what its providers hold at that moment.
 */
public final class FeatureFlagResolver_Factory implements Factory {
  public FeatureFlagResolver_Factory() {
  }

  @Override
  public Object get() {
    return new FeatureFlagResolver();
  }

  public static final class InstanceHolder {
    public static final FeatureFlagResolver_Factory INSTANCE = new FeatureFlagResolver_Factory();
  }
}
