package com.yandex.passport.internal.flags;

import dagger.internal.Factory;

/**
 * Each get() builds a new DebugPanelFlagResolver from what its providers hold at that moment.
 */
public final class DebugPanelFlagResolver_Factory implements Factory {
  public DebugPanelFlagResolver_Factory() {
  }

  @Override
  public Object get() {
    return new DebugPanelFlagResolver();
  }

  public static final class InstanceHolder {
    public static final DebugPanelFlagResolver_Factory INSTANCE = new DebugPanelFlagResolver_Factory();
  }
}
