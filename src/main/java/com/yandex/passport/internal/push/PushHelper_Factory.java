package com.yandex.passport.internal.push;

import dagger.internal.Factory;

/**
 * Each get() builds a new PushHelper from what its providers hold at that moment.
 */
public final class PushHelper_Factory implements Factory {
  public PushHelper_Factory() {
  }

  @Override
  public Object get() {
    return new PushHelper();
  }

  public static final class InstanceHolder {
    public static final PushHelper_Factory INSTANCE = new PushHelper_Factory();
  }
}
